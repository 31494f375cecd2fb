package app.mine

import app.ids.UserViewModel

/**
 * State of the "mine" tab: the user's details, reloaded on refresh.
 */
class MineViewModel : UserViewModel() {

    /** Reloads the user's details and permissions; the result arrives as UserDetailsState. */
    fun refresh() {
        userInfoDetail()
    }
}
