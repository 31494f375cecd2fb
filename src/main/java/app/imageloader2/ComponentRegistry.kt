/*
 * Holds the lists of data sources, mappers, fetchers and decoders that an image loader can draw
 * on, with mappers and fetchers paired with the input class they handle. The lists are read-only,
 * and the no-argument constructor gives a registry with all four lists empty. Builder starts from
 * an existing registry and collects additions in its own lists.
 */
package app.imageloader2

import app.datasource.DataSource
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.map.Mapper

class ComponentRegistry private constructor(
    val interceptors: List<DataSource>,
    val mappers: List<Pair<Mapper<out Any, *>, Class<out Any>>>,
    val fetchers: List<Pair<Fetcher<out Any>, Class<out Any>>>,
    val decoders : List<Decoder>
) {

    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Each field below is a new mutable copy of the registry's list, so adding to the builder
     * leaves the source registry unchanged.
     */
    class Builder internal constructor(registry: ComponentRegistry) {

        private val interceptors: ArrayList<DataSource> =
            registry.interceptors.toMutableList() as ArrayList<DataSource>
        private val mappers: ArrayList<Pair<Mapper<out Any, *>, Class<out Any>>> =
            registry.mappers.toMutableList() as ArrayList<Pair<Mapper<out Any, *>, Class<out Any>>>
        private val fetchers: ArrayList<Pair<Fetcher<out Any>, Class<out Any>>> =
            registry.fetchers.toMutableList() as ArrayList<Pair<Fetcher<out Any>, Class<out Any>>>
        private val decoders : ArrayList<Decoder> =
            registry.decoders.toMutableList() as ArrayList<Decoder>

        // Returns the builder itself, so calls can be chained; adding the same fetcher twice
        // stores two entries.
        fun <T : Any> add(fetcher: Fetcher<T>, type: Class<T>) = apply {
            fetchers += fetcher to type
        }

        fun <T : Any> add(mapper: Mapper<T, *>, type: Class<T>) = apply {
            mappers += mapper to type
        }

    }

}
