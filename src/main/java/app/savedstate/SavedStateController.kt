package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * SavedStateController provides the implementation where SavedStateRegistry
 * will live within the SavedStateOwner.
 */
class SavedStateController private constructor(private val owner: SavedStateOwner) {

  /**
   * The SavedStateRegistry for this SavedStateController.
   */
  private val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
  /**
   * Set by performAttach. performRestore reads it so it attaches only when performAttach has not
   * already run.
   */
  private var restored: Boolean = false

  fun getSavedStateRegistry(): SavedStateRegistry = savedStateRegistry

  /**
   * Attaches the SavedStateRegistry to the Lifecycle of the owner and adds a
   * {@link Recreator} to that Lifecycle. It must be called during the owner's
   * initialization stage.
   *
   * @throws IllegalStateException if the Lifecycle of the owner is not in
   * {@link Lifecycle.State#INITIALIZED}.
   */
  fun performAttach() {
    val lifecycle = owner.lifecycle
    // Recreator and the registry must see the lifecycle from its first state. Attaching after the
    // owner has moved on throws here, including through performRestore.
    if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
      throw IllegalStateException("Restarter must be created only during owner's initialization stage")
    }
    // The Recreator observer is added before the registry attaches to the same lifecycle.
    lifecycle.addObserver(Recreator(owner))
    savedStateRegistry.performAttach(lifecycle)
    restored = true
  }

  /**
   * Restores the state of SavedStateRegistry, attaching it first if needed.
   *
   * @param savedState The bundle to restore the state from.
   */
  fun performRestore(savedState: Bundle?) {
    // Lets an owner call performRestore alone during initialization. It attaches first, so an
    // owner already past INITIALIZED fails in performAttach.
    if (!restored) {
      performAttach()
    }
    val lifecycle = owner.lifecycle
    // State must be restored before the owner reaches STARTED. A null bundle is passed on to the
    // registry unchanged.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      throw IllegalStateException("performRestore cannot be called when owner is " + lifecycle.currentState)
    }
    savedStateRegistry.performRestore(savedState)
  }

  /**
   * Saves the state of SavedStateRegistry to the out bundle.
   *
   * @param outBundle The Bundle to save the state to.
   */
  fun performSave(outBundle: Bundle) {
    savedStateRegistry.performSave(outBundle)
  }

  companion object {

    /**
     * Creates a new {@link SavedStateController} associated with the
     * {@link SavedStateOwner}.
     *
     * @param owner the owner to associate with
     * @return the SavedStateController.
     */
    @JvmStatic
    fun create(owner: SavedStateOwner): SavedStateController {
      return SavedStateController(owner)
    }
  }
}
