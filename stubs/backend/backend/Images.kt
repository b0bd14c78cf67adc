// Stand-in for the app's backend: the plain placeholder images its catalog, banners and stories point at.
package backend

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater

/** A small solid-colour PNG per name; the colour comes from the name, so one picture stays one colour. */
object Images {
    private const val SIZE = 64

    fun placeholder(name: String): ByteArray {
        val hash = name.hashCode()
        val r = 96 + (hash and 0x7F)
        val g = 96 + (hash shr 8 and 0x7F)
        val b = 96 + (hash shr 16 and 0x7F)
        val raw = ByteArrayOutputStream()
        repeat(SIZE) {
            raw.write(0)
            repeat(SIZE) { raw.write(r); raw.write(g); raw.write(b) }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        chunk(out, "IHDR", int(SIZE) + int(SIZE) + byteArrayOf(8, 2, 0, 0, 0))
        chunk(out, "IDAT", deflate(raw.toByteArray()))
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())

    private fun deflate(data: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(data)
        deflater.finish()
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!deflater.finished()) out.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val typeBytes = type.toByteArray()
        out.write(int(data.size))
        out.write(typeBytes)
        out.write(data)
        val crc = CRC32()
        crc.update(typeBytes)
        crc.update(data)
        out.write(int(crc.value.toInt()))
    }
}
