/*
 * RuntimeException subclass built from a message and an optional cause.
 */
package xc

class i_2 : RuntimeException {
    constructor(s: String?) : super(s)
    constructor(s: String?, throwable: Throwable?) : super(s, throwable)
}
