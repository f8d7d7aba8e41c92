/*
 * Passes host.animatedValue, 0.0f and the result of y.e_2.k(1, 0.5f) to y.e_2.d.
 */
package app.animation

suspend fun resetAnimation(host: AnimatedHost) {
    val animatedValue = host.animatedValue
    y.e_2.d(animatedValue, 0.0f, y.e_2.k(1, 0.5f))
}
