package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the video-cover screen, observed by the activity.
 */
class VideoCoverViewModel : ViewModel() {
    private val _state = MutableLiveData<Any?>()
    val state: LiveData<Any?> get() = _state

    fun post(value: Any?) {
        _state.postValue(value)
    }
}
