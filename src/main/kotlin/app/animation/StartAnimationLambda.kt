/*
 * Makes the same y.e_2.d call as resetAnimation, with identical arguments.
 */
package app.animation

suspend fun startAnimation(host: AnimatedHost) {
    val animatedValue = host.animatedValue
    y.e_2.d(animatedValue, 0.0f, y.e_2.k(1, 0.5f))
}
