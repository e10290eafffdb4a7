package app.base

//T: BaseContact Presenter 명
interface BaseView<T> {

    /**
     * callback is optional and defaults to null.
     */
    fun showDialog(title: String, description: String, callback: (() -> Unit)? = null)

}
