package app.location

import java.security.SecureRandom

/**
 * Random names of the given length from letters and digits, e.g. for uploaded files.
 */
class RandomTokenGenerator(private val length: Int) {

    private val random = SecureRandom()

    fun generate(): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }

    fun next(): String = generate()

    private companion object {
        const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }
}
