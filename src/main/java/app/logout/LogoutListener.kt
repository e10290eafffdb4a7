package app.logout

/** Presenter interface **/
interface LogoutListener {
    /**
     * Ends the current session; LogoutPresenter implements it.
     */
    fun logout()
}
