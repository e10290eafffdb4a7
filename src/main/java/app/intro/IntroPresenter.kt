/*
 * Intro screen actions: reporting dev mode and starting Google sign-in.
 */
package app.intro

interface IntroPresenter {

  fun checkDevMode()
  fun googleLogin()
}
