package app.base

//T: BaseContact Presenter 명
interface BaseView<T> {

    var mPresenter: T

    /**
     * callback is optional and defaults to null.
     */
    fun showDialog(title: String?, message: String, callback: (() -> Unit)? = null)

}
