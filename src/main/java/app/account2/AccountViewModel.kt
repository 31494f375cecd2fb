/*
 * Adds nothing to UserViewModel; the state field written by AccountLoadCollector is inherited from
 * it.
 */
package app.account2

import app.ids.UserViewModel

class AccountViewModel : UserViewModel()
