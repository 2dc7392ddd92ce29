package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.conscrypt.Conscrypt
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in for the app's backend and for the Remote Config fetch endpoint: an HTTPS server on
 * ${stub.ip}:443 (default 127.0.0.1; the build's hosts file sends the app's host names there and its trust
 * store holds this server's throwaway certificate, see tools/stub-tls.sh). Each answer is computed from
 * the request and the server's own data files (stubs/server/data):
 * - POST backend.example/api/token {username, operation "login", ispremium}: a JWT signed with the data's
 *   key (HS256) for that username; 400 without a username or with another operation.
 * - POST firebaseremoteconfig.googleapis.com/v1/projects/{project}/namespaces/firebase:fetch {appId}: the
 *   Remote Config values of data/remote-config.json; 400 without an appId.
 * - GET content.example/r10_images_bucket/{folders}/{name}: the generated media the home page links to,
 *   the file data/r10_images_bucket/{name} (its type from the name); 404 for another name.
 * - GET notify.example/api/notifications?appname=..&lang=..: the entries of data/notifications.json for that
 *   app and language.
 * - GET studio.example/splash.php?..&apppage=..: the promo entries of data/splash.json for that page, with its
 *   showAds/showAssistant; 403 without the app's "bolton" header. GET studio.example/promo/<file>: the image.
 * - GET grid.example/api/grid.php (page=isLang): the language list, onboarding URLs and product ids of
 *   data/languages.json.
 * - POST backend.example/api/delete-account (form: device_id, jwt_token, fcm_token): deletes what the
 *   stub holds for that device (recorded in [deletedAccounts]) and says so; a device already deleted is
 *   told there is nothing left; 400 without a device_id.
 * - GET content.example/r10_images_bucket/{folders}/{name}: the generated media the home page links to,
 *   the file data/r10_images_bucket/{name} (its type from the name); 404 for another name.
 */
object BackendStub {
    /** Device ids whose account the stub has deleted */
    val deletedAccounts: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** "METHOD host/path body", in arrival order */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    private var server: HttpsServer? = null
    private val PASS = "changeit".toCharArray()
    private val dataDir = File(System.getProperty("stub.data", "stubs/server/data"))

    private fun data(name: String): JsonObject = Json.parseToJsonElement(File(dataDir, name).readText()).jsonObject

    /** The token the backend gives [username]: header.payload.signature, base64url, HMAC-SHA256. */
    fun jwtFor(username: String, premium: Boolean): String {
        val backend = data("backend.json")
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = buildJsonObject {
            put("iss", backend["issuer"]!!.jsonPrimitive.content)
            put("sub", username)
            put("premium", premium)
        }
        val payload = b64.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(backend["jwtSecret"]!!.jsonPrimitive.content.toByteArray(), "HmacSHA256"))
        return "$header.$payload." + b64.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
    }

    private fun answer(host: String, path: String, body: String, query: String = "", key: String? = null): Pair<Int, String> {
        val request = runCatching { Json.parseToJsonElement(body).jsonObject }.getOrNull()
        val params = query.split("&").map { it.split("=", limit = 2) }.filter { it.size == 2 }
            .associate { it[0] to URLDecoder.decode(it[1], "UTF-8") }
        return when {
            host == "notify.example" && path == "/api/notifications" -> {
                val list = data("notifications.json")["notifications"]!!.jsonArray.filter {
                    it.jsonObject["app_name"]?.jsonPrimitive?.content == params["appname"] &&
                        it.jsonObject["language"]?.jsonPrimitive?.content == params["lang"]
                }
                200 to buildJsonObject { put("notifications", JsonArray(list)) }.toString()
            }
            host == "studio.example" && path == "/splash.php" -> {
                val splash = data("splash.json")
                if (key.isNullOrBlank()) 403 to """{"error":"the app's key header is required"}"""
                else 200 to buildJsonObject {
                    put("splashes", splash["pages"]!!.jsonObject[params["apppage"]] ?: JsonArray(emptyList()))
                    put("showAds", splash["showAds"]!!)
                    put("showAssistant", splash["showAssistant"]!!)
                }.toString()
            }
            host == "backend.example" && path == "/api/token" -> {
                val username = request?.get("username")?.jsonPrimitive?.content.orEmpty()
                val operation = request?.get("operation")?.jsonPrimitive?.content
                if (username.isBlank() || operation != "login") {
                    400 to """{"status":"error","message":"username and operation login are required"}"""
                } else {
                    val premium = request["ispremium"]?.jsonPrimitive?.booleanOrNull ?: false
                    200 to buildJsonObject { put("status", "success"); put("token", jwtFor(username, premium)) }.toString()
                }
            }
            host == "firebaseremoteconfig.googleapis.com" && path.endsWith("/namespaces/firebase:fetch") -> {
                if (request?.get("appId")?.jsonPrimitive?.content.isNullOrBlank()) 400 to """{"error":"appId is required"}"""
                else 200 to data("remote-config.json").toString()
            }
            host == "grid.example" && path == "/api/grid.php" -> 200 to data("languages.json").toString()
            host == "backend.example" && path == "/api/delete-account" -> {
                val form = body.split('&').associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
                val device = form["device_id"].orEmpty()
                when {
                    device.isBlank() -> 400 to """{"status":"A device id is required"}"""
                    deletedAccounts.add(device) -> 200 to """{"status":"Your account and its data have been deleted"}"""
                    else -> 200 to """{"status":"No account is left for this device"}"""
                }
            }
            host in ONBOARDING_HOSTS -> onboardingAnswer(host, path, params) ?: (404 to """{"error":"no such endpoint: $host$path"}""")
            else -> 404 to """{"error":"no such endpoint: $host$path"}"""
        }
    }

    /** The stored file a content.example/r10_images_bucket/... link names, if there is one. */
    fun media(host: String, path: String): File? {
        if (host != "content.example" || !path.startsWith("/r10_images_bucket/")) return null
        return File(dataDir, "r10_images_bucket/" + path.substringAfterLast('/')).takeIf { it.isFile }
    }

    private fun contentType(file: File) = when (file.extension) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }

    /** Idempotent. If the address is taken (another Robolectric sandbox of this JVM started it), that one is used. */
    @Synchronized
    fun start() {
        if (server != null) return
        val ks = KeyStore.getInstance("PKCS12").apply {
            File(System.getProperty("stub.keystore", "target/stub-tls/stub-server.p12")).inputStream().use { load(it, PASS) }
        }
        val kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(ks, PASS) }
        // Robolectric puts Conscrypt first among the security providers, after which the JDK's own TLS server
        // fails; a private Conscrypt instance serves TLS instead.
        val ssl = SSLContext.getInstance("TLS", Conscrypt.newProvider()).apply { init(kmf.keyManagers, null, null) }
        val ip = InetAddress.getByName(System.getProperty("stub.ip", "127.0.0.1"))
        val s = try {
            HttpsServer.create(InetSocketAddress(ip, 443), 0)
        } catch (e: BindException) {
            System.err.println("BackendStub: $ip:443 in use, assuming it is this stub: $e"); return
        }
        s.httpsConfigurator = HttpsConfigurator(ssl)
        s.createContext("/") { ex: HttpExchange ->
            val host = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
            val path = ex.requestURI.rawPath
            val body = ex.requestBody.use { String(it.readAllBytes()) }
            requests += "${ex.requestMethod} $host$path $body".trimEnd()
            val media = media(host, path) ?: File(dataDir, path.drop(1)).takeIf { host == "studio.example" && path.startsWith("/promo/") && it.isFile }
            val (code, text) = if (media != null) 200 to ""
            else answer(host, path, body, ex.requestURI.rawQuery.orEmpty(), ex.requestHeaders.getFirst("bolton"))
            val bytes = media?.readBytes() ?: text.toByteArray()
            ex.responseHeaders.add("Content-Type", if (media != null) contentType(media) else if (text.startsWith("<!DOCTYPE")) "text/html" else "application/json")
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
    }

    // the onboarding screens' daily fetches (GET, answered from data/onboarding.json by the
    // query: festivals of the request's country, the premium ids for its versionCode) and the new
    // onboarding's remote pages (onboarding.example/onboarding and /premium).
    private val ONBOARDING_HOSTS = setOf("api.example", "content.example", "onboarding.example")

    private fun onboardingAnswer(host: String, path: String, query: Map<String, String>): Pair<Int, String>? {
        val data = data("onboarding.json")
        return when {
            path == "/festival-api.php" -> {
                val festivals = data["festivals"]!!.jsonObject
                200 to buildJsonObject { put("festivals", festivals[query["country"].orEmpty()] ?: festivals["default"]!!) }.toString()
            }
            path.endsWith("/get-sub-sections-api.php") -> 200 to buildJsonObject {
                put("appname", query["appname"].orEmpty()); put("subSections", data["subSections"]!!)
            }.toString()
            path.endsWith("/get-stories-api.php") -> 200 to buildJsonObject {
                put("page", query["page"].orEmpty()); put("stories", data["stories"]!!)
            }.toString()
            path.endsWith("/grid.php") && query["page"] == "isLang" -> {
                if (query["versionCode"].isNullOrBlank()) 400 to """{"error":"versionCode is required"}"""
                else 200 to buildJsonObject {
                    put("premiumIds", data["premiumIds"]!!); put("premiumIdsIntroductory", data["premiumIdsIntroductory"]!!)
                    put("onboarding", data["onboardingSkip"]!!)
                }.toString()
            }
            host == "onboarding.example" && (path == "/onboarding" || path == "/premium") ->
                200 to data["page"]!!.jsonPrimitive.content.replace("%TITLE%", if (path == "/premium") "Your offer" else "Welcome")
            else -> null
        }
    }
}
