/*
 * The HTTP side of the backend stand-in (see Backend.kt): a JDK HttpServer that takes the app's
 * form and multipart POSTs under /Api/ and serves the stored images under /files/ and /share/.
 * Tests start it in-process; `main` runs it on its own: BackendServerKt [port] [seed file].
 */
package backendstub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class BackendServer(port: Int = 0, seed: File = File("stubs/backend/seed.json")) {
    val backend = Backend(seed)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** What the app's api.base.url is set to. */
    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/Api/"

    init {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val root = "http://${exchange.requestHeaders.getFirst("Host")}/"
        if (exchange.requestMethod == "GET") {
            val file = backend.file(path)
            if (file == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "image/jpeg")
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.write(file.readBytes())
            }
            return
        }
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = HashMap<String, String>()
        val uploads = HashMap<String, Upload>()
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substringAfter("boundary=").trim('"'), form, uploads)
        } else {
            String(body).split("&").filter { it.contains("=") }.forEach {
                form[URLDecoder.decode(it.substringBefore("="), "UTF-8")] = URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
        }
        val answer = Gson().toJson(backend.handle(path.removePrefix("Api/"), form, uploads, root)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.write(answer)
    }

    /** Splits a multipart body into text fields and file parts, by the part's name. */
    private fun parseMultipart(body: ByteArray, boundary: String, form: MutableMap<String, String>, uploads: MutableMap<String, Upload>) {
        val delimiter = "--$boundary".toByteArray()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val partStart = start + delimiter.size + 2
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            val headers = String(body, partStart, headerEnd - partStart)
            val content = body.copyOfRange(headerEnd + 4, next - 2)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (fileName != null) uploads[name] = Upload(fileName, content) else form[name] = String(content)
            start = next
        }
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/backend/seed.json"))
    println("Backend stand-in listening at ${server.baseUrl}")
}
