/*
 * Adds nothing to UserViewModel; the collectors write to the state it inherits.
 */
package app.logoff

import app.ids.UserViewModel

class LogoffViewModel : UserViewModel() {

}
