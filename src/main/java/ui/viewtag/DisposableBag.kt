package ui.viewtag

internal class DisposableBag {

    private val disposables = mutableListOf<Disposable>()

    fun dispose() {
        // Index-based, last to first, so the list is re-read on every step
        for (index in disposables.lastIndex downTo 0) {
            disposables[index].dispose()
        }
    }

}
