package draneza

/**
 * Presenter side of the industrial disaster screen; the screen asks nothing of it yet.
 */
interface AcqDraneZaContract
