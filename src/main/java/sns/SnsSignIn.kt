package sns

/**
 * Sign-in through a social network account; its callback receives the outcome.
 */
interface SnsSignIn {
    interface Callback
}
