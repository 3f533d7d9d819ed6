// Stand-in for the app's own backend (customer, branch, tariff, fleet, booking, loyalty, feedback,
// policy and rental-gateway services), which can't be had here. It listens on loopback, keeps its
// data in memory (seeded from stubs/backend-data/*.json) and answers the endpoints of
// app.network.api.LumiApiService with the JSON shapes of the app's data/models.
// Card payments are billing: they stay unpaid unless a test's own call sets cardPaymentsApproved.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sqrt

/**
 * serve passes GET pages under /payment/ and /uploads/ to servePage. Any other request goes to the
 * first route whose method and path regex match; its {name} segments are bound into
 * Request.params, and the handler's JSON is sent with 200, or with no body when the handler
 * returns null. An ApiError becomes its own status and error body; a few listed exception types
 * give 400 and any other gives 500. Handlers edit the loaded JSON in place and share token-keyed
 * maps of sessions, OTPs and quotes. Call start before reading port or baseUrl.
 */
class LumiBackend(private val dataDir: File = defaultDataDir()) {

    /** A failed request: answered with the backend's error body {code, desc, reqId, httpCode}. */
    class ApiError(val status: Int, val code: String, val desc: String) : RuntimeException(desc)

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: ByteArray,
        var params: Map<String, String> = emptyMap(),
    ) {
        val json: JsonObject by lazy {
            if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        }
        fun param(name: String) = params.getValue(name)
    }

    private class Route(val method: String, pattern: String, val handle: (Request) -> JsonElement?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex("^" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)") + "$")
    }

    private class Otp(val code: String, val target: JsonObject, val purpose: String, val expiresAt: Long, var verified: Boolean = false)

    private val gson = Gson()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** Messages the backend sent to customers (OTP codes), as an SMS or e-mail gateway would. */
    val outbox: MutableList<String> = CopyOnWriteArrayList()

    /** Billing: card payments stay unpaid unless a test's own call sets this. */
    @Volatile
    var cardPaymentsApproved = false

    // The data it keeps.
    private val branches = load("branches.json").asJsonArray
    private val countries = load("countries.json").asJsonArray
    private val fleet = load("fleet.json").asJsonObject
    private val promotions = load("promotions.json").asJsonArray
    private val customers = load("customers.json").asJsonArray
    private val bookings = load("bookings.json").asJsonArray
    private val feedback = load("feedback.json").asJsonArray
    private val policies = load("policies.json").asJsonArray
    private val settings = load("settings.json").asJsonObject
    private val sessions = ConcurrentHashMap<String, String>() // token -> customer id
    private val otps = ConcurrentHashMap<String, Otp>()          // otp token -> otp
    private val corporateClaims = ConcurrentHashMap<String, Pair<String, String?>>() // work e-mail -> partner id, quote id
    private val quotes = ConcurrentHashMap<String, JsonObject>() // quote id -> quote
    private val extensions = ConcurrentHashMap<String, JsonObject>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val vat get() = settings["vatPercentage"].asDouble

    init {
        val now = Instant.now().epochSecond
        bookings.forEach { b ->
            val o = b.asJsonObject
            for ((rel, abs) in listOf("pickupInHours" to "pickupDateTime", "dropOffInHours" to "dropOffDateTime", "bookingInHours" to "bookingDateTime")) {
                o.remove(rel)?.let { o.addProperty(abs, (now / 3600 + it.asLong) * 3600) }
            }
        }
    }

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): LumiBackend {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> serve(exchange) }
        s.start()
        server = s
        log("listening on $baseUrl")
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code sent to a phone number or e-mail address (what the customer reads in the SMS). */
    fun lastCodeSentTo(target: String): String? =
        outbox.lastOrNull { it.contains(" to $target:") }?.substringAfterLast(": ")?.trim()

    /** A booking as the backend keeps it (its status, payment, reward and cancellation reason). */
    fun booking(referenceNo: String): JsonObject? = bookings.objects().firstOrNull { it.str("referenceNo") == referenceNo }?.deepCopy()

    // ---- HTTP plumbing -------------------------------------------------------------------

    private fun serve(exchange: HttpExchange) {
        val reqId = UUID.randomUUID().toString()
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && (path.startsWith("/payment/") || path.startsWith("/uploads/"))) {
            servePage(exchange, path)
            return
        }
        val (status, body) = try {
            val uri = exchange.requestURI
            val query = (uri.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.associate {
                val k = it.substringBefore("=")
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val req = Request(exchange.requestMethod, uri.path, query, headers, exchange.requestBody.readBytes())
            val route = routes.firstOrNull { it.method == req.method && it.regex.matches(req.path) }
                ?: throw ApiError(404, "GN4040", "No such endpoint: ${req.method} ${req.path}")
            val match = route.regex.find(req.path)!!
            req.params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            200 to route.handle(req)
        } catch (e: ApiError) {
            e.status to JsonObject().apply {
                addProperty("code", e.code); addProperty("desc", e.desc); addProperty("reqId", reqId); addProperty("httpCode", e.status)
            }
        } catch (e: Exception) {
            log("error ${e.javaClass.simpleName}: ${e.message}")
            val s = if (e is IllegalStateException || e is NullPointerException || e is com.google.gson.JsonParseException || e is UnsupportedOperationException || e is NumberFormatException) 400 else 500
            s to JsonObject().apply {
                addProperty("code", if (s == 400) "GN4000" else "GN5000"); addProperty("desc", e.message ?: "Bad request")
                addProperty("reqId", reqId); addProperty("httpCode", s)
            }
        }
        log("${exchange.requestMethod} ${exchange.requestURI} -> $status")
        val bytes = if (body == null) ByteArray(0) else gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.responseHeaders.add("x-request-id", reqId)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    /** The 3-D Secure page a card payment redirects to (unpaid: it never confirms) and uploaded files. */
    private fun servePage(exchange: HttpExchange, path: String) {
        val (status, type, bytes) = when {
            path.startsWith("/uploads/") -> uploads[path.removePrefix("/uploads/")]
                ?.let { Triple(200, "image/jpeg", it) } ?: Triple(404, "text/plain", "Not found".toByteArray())
            path.startsWith("/payment/3ds/") -> Triple(200, "text/html; charset=utf-8",
                ("<html><body><h3>Card verification</h3><p>The payment was not completed.</p>" +
                    "<a href=\"$baseUrl/payment/return/${path.substringAfterLast('/')}\">Return to the app</a></body></html>").toByteArray())
            else -> Triple(200, "text/html; charset=utf-8", "<html><body>Payment not completed.</body></html>".toByteArray())
        }
        log("GET $path -> $status")
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun log(message: String) = println("[lumi-backend] $message")

    private fun load(name: String): JsonElement = File(dataDir, name).reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }

    // ---- helpers -------------------------------------------------------------------------

    private fun fail(status: Int, code: String, desc: String): Nothing = throw ApiError(status, code, desc)
    private fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.num(k: String): Double? = get(k)?.takeUnless { it.isJsonNull }?.asDouble
    private fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }
    private fun listResponse(items: List<JsonElement>) = JsonObject().apply {
        add("data", JsonArray().apply { items.forEach(::add) }); addProperty("total", items.size)
    }
    private fun arrayOf(items: List<JsonElement>) = JsonArray().apply { items.forEach(::add) }
    private fun money(v: Double) = String.format(java.util.Locale.ROOT, "%.2f", v)
    private fun round2(v: Double) = (v * 100).roundToLong() / 100.0
    private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
    private fun nowSec() = Instant.now().epochSecond
    private fun ids(csv: String?) = csv?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: emptyList()
    private fun JsonObject.longList(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asLong } ?: emptyList()

    private fun branch(id: Long): JsonObject =
        branches.objects().firstOrNull { it["id"].asLong == id } ?: fail(404, "BR4040", "Branch $id not found")

    private fun group(id: Long): JsonObject =
        fleet["groups"].asJsonArray.objects().firstOrNull { it["id"].asLong == id } ?: fail(404, "FL4040", "Car group $id not found")

    private fun publicGroup(g: JsonObject) = g.deepCopy().apply { remove("tariff") }

    private fun findCustomer(code: Int?, number: String?, email: String?): JsonObject? = customers.objects().firstOrNull { c ->
        val phone = c["phone"]?.takeUnless { it.isJsonNull }?.asJsonObject
        (email != null && c.str("email").equals(email, ignoreCase = true)) ||
            (number != null && phone != null && phone.str("number") == number.trimStart('0') && (code == null || phone["code"].asInt == code))
    }

    private fun customerById(id: String) = customers.objects().first { it.str("id") == id }

    /** The signed-in customer from the Authorization header; 401 without a valid session. */
    private fun session(req: Request): JsonObject {
        val token = req.headers["authorization"]?.removePrefix("Bearer ")?.trim()
            ?: fail(401, "CS4010", "Sign in required")
        val id = sessions[token] ?: fail(401, "CS4011", "Session expired")
        return customers.objects().firstOrNull { it.str("id") == id } ?: fail(403, "CS4030", "Account no longer exists")
    }

    private fun optionalSession(req: Request) = if (req.headers["authorization"] != null) session(req) else null

    /** The customer is the driver: the record starts from the contact she verified (profile and documents follow). */
    private fun startDriver(c: JsonObject) {
        if (c["driver"] == null) c.add("driver", JsonObject().apply {
            c["email"]?.let { add("email", it); addProperty("emailVerified", true) }
            c["phone"]?.asJsonObject?.let { add("countryCode", it["code"]); add("mobileNumber", it["number"]); addProperty("mobileVerified", true) }
            add("documents", JsonArray()); addProperty("status", "INCOMPLETE")
        })
    }

    /** The customer as the app's User model, with a fresh session token when asked. */
    private fun userJson(c: JsonObject, withToken: Boolean): JsonObject = JsonObject().apply {
        addProperty("existingUser", !(c["guest"]?.asBoolean ?: false))
        for (k in listOf("dob", "email", "emailVerified", "firstName", "language", "lastName", "mobileVerified", "phone", "title", "driverUid", "hijrahDob", "preferredRewardPartner", "cards"))
            c[k]?.let { add(k, it.deepCopy()) }
        addProperty("guest", c["guest"]?.asBoolean ?: false)
        addProperty("profileCompletion", listOf("firstName", "lastName", "dob", "email").all { c.str(it) != null })
        if (withToken) {
            val token = newToken()
            sessions[token] = c.str("id")!!
            addProperty("token", token)
        }
    }

    private fun issueOtp(target: JsonObject, purpose: String, address: String): JsonObject {
        // Six digits: the app's code screen has one field per digit, six of them.
        val code = "%06d".format(random.nextInt(1_000_000))
        val token = newToken()
        val expiresAt = nowSec() + 300
        otps[token] = Otp(code, target, purpose, expiresAt)
        val message = "code sent to $address: $code"
        outbox += message
        log("SMS/e-mail $message")
        return JsonObject().apply { addProperty("token", token); addProperty("expiry", Instant.ofEpochSecond(expiresAt).toString()) }
    }

    private fun verifiedOtp(token: String, purpose: String? = null): Otp {
        val otp = otps[token] ?: fail(400, "CS4001", "Unknown verification request")
        if (!otp.verified) fail(400, "CS4002", "Code not verified")
        if (purpose != null && otp.purpose != purpose) fail(400, "CS4003", "Wrong verification request")
        return otp
    }

    private fun targetOf(body: JsonObject): JsonObject {
        val email = body.str("email")
        val number = body.str("number")
        if (email == null && number == null) fail(400, "CS4004", "Phone or e-mail required")
        return JsonObject().apply {
            email?.let { addProperty("email", it) }
            number?.let { addProperty("number", it.trimStart('0')); addProperty("code", body.num("code")?.toInt() ?: 966) }
        }
    }

    private fun customerFor(target: JsonObject) =
        findCustomer(target.num("code")?.toInt(), target.str("number"), target.str("email"))

    private fun addressOf(target: JsonObject) = target.str("email") ?: "+${target["code"].asInt}${target.str("number")}"

    // ---- pricing -------------------------------------------------------------------------

    private fun rentalDays(pickup: Long, dropOff: Long): Int {
        if (dropOff <= pickup) fail(400, "TR4001", "Drop-off must be after pickup")
        // A grace of 2 hours before a further day is charged.
        return maxOf(1, ceil((dropOff - pickup - 2 * 3600).toDouble() / 86400).toInt())
    }

    private fun dayRate(g: JsonObject, days: Int): Double {
        val rates = g["tariff"].asJsonObject["dayRates"].asJsonObject
        return rates.entrySet().map { it.key.toInt() to it.value.asDouble }.sortedBy { it.first }.last { it.first <= days || it.first == 1 }.second
    }

    private fun dropOffCategory(pickup: JsonObject, dropOff: JsonObject): String? {
        if (pickup["id"].asLong == dropOff["id"].asLong) return null
        val a = pickup["city"].asJsonObject
        val b = dropOff["city"].asJsonObject
        return when {
            a["id"].asInt == b["id"].asInt -> "INTRA_CITY"
            a.str("region") == b.str("region") -> "INTRA_REGION"
            else -> "INTER_REGION"
        }
    }

    private fun dropOffCharge(category: String?) = category?.let { settings["dropOff"].asJsonObject[it].asDouble } ?: 0.0

    private fun promo(code: String) = promotions.objects().firstOrNull { it.str("code").equals(code, ignoreCase = true) }

    private fun promoValidNow(p: JsonObject): Boolean {
        val f = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        val today = LocalDate.now()
        return p["enabled"].asBoolean && !today.isBefore(LocalDate.parse(p.str("validFrom"), f)) && !today.isAfter(LocalDate.parse(p.str("validTo"), f))
    }

    /** Why a promotion can't apply to a quote, or null when it can. */
    private fun promoProblem(p: JsonObject?, quote: JsonObject?, claimChecked: Boolean = true): String? = when {
        p == null -> "Promo code not found"
        !promoValidNow(p) -> "Promo code has expired"
        quote != null && (p.num("minDays") ?: 0.0) > quote["days"].asInt -> "Promo code needs a rental of ${p.num("minDays")!!.toInt()} days or more"
        claimChecked && p["corporate"].asBoolean && quote?.str("corporatePartnerId") != p["id"].asString -> "Verify your work e-mail to use this code"
        else -> null
    }

    private fun rewardOptions(amount: Double): JsonArray = arrayOf(settings["providers"].asJsonArray.objects().map { p ->
        val mult = p["rewardMultiplier"].asDouble
        val campaign = p.num("campaignMultiplier")
        JsonObject().apply {
            addProperty("provider", p.str("provider"))
            addProperty("rewardMultiplier", mult)
            addProperty("value", ((amount * mult * (campaign ?: 1.0)).toLong()).toString())
            addProperty("valueType", p.str("valueType"))
            addProperty("amount", money(amount))
            if (campaign != null) { addProperty("oldValue", (amount * mult).toLong().toString()); addProperty("campaignMultiplier", campaign) }
        }
    })

    /** Prices a quote (group, days, insurance, add-ons, promotion, drop-off) as a CarGroupDetailed. */
    private fun priceQuote(q: JsonObject): JsonObject {
        val g = group(q["groupId"].asLong)
        val tariff = g["tariff"].asJsonObject
        val days = q["days"].asInt
        val rate = dayRate(g, days)
        val rentalSum = rate * days
        val insurance = fleet["insurances"].asJsonArray.objects().filter { it["id"].asLong in q.longList("insuranceIds") }
        val cdw = tariff["cdwPerDay"].asDouble * days + insurance.sumOf { it["perDay"].asDouble } * days
        val extraSum = fleet["addons"].asJsonArray.objects().filter { it["id"].asLong in q.longList("addOnIds") }.sumOf { it["perDay"].asDouble } * days
        val pickup = branch(q["pickupBranchId"].asLong)
        val dropOff = branch(q["dropOffBranchId"].asLong)
        val dropOffCharge = dropOffCharge(dropOffCategory(pickup, dropOff))
        val p = q.str("promoCode")?.let(::promo)
        val percent = p?.num("percentageDiscount") ?: 0.0
        val discount = round2(rentalSum * percent / 100)
        val subtotal = rentalSum + cdw + extraSum + dropOffCharge - discount
        val vatAmount = round2(subtotal * vat / 100)
        val finalPrice = round2(subtotal + vatAmount)
        val perDay = round2((rentalSum - discount) / days)
        val available = g["tariff"].asJsonObject["branchIds"].asJsonArray.any { it.asLong == pickup["id"].asLong }
        return JsonObject().apply {
            addProperty("quoteId", q.str("quoteId"))
            addProperty("groupId", g["id"].asLong)
            addProperty("available", available)
            addProperty("finalPrice", finalPrice)
            addProperty("pricePerDay", perDay)
            addProperty("pricePerDayInclVat", round2(perDay * (1 + vat / 100)))
            addProperty("currency", "SAR")
            addProperty("cdwPerDay", money(tariff["cdwPerDay"].asDouble))
            addProperty("soldDays", days.toDouble())
            addProperty("vatPercentage", money(vat))
            add("priceDetails", JsonObject().apply {
                addProperty("cdw", money(cdw)); addProperty("discount", money(discount))
                addProperty("discountPercentage", if (p != null) money(percent) else null)
                addProperty("extraSum", money(extraSum)); addProperty("rentalSum", money(rentalSum))
                addProperty("vat", vatAmount); addProperty("dropOffSum", money(dropOffCharge)); addProperty("dropOffCharge", dropOffCharge)
                if (p != null) {
                    add("promotionDetails", JsonObject().apply { addProperty("code", p.str("code")); addProperty("corporate", p["corporate"].asBoolean) })
                    val applied = JsonObject().apply {
                        addProperty("finalPrice", finalPrice); addProperty("pricePerDay", perDay); addProperty("pricePerDayInclVat", round2(perDay * (1 + vat / 100)))
                        addProperty("discount", discount); addProperty("rentalSum", rentalSum); addProperty("vat", vatAmount)
                        add("promotionSummary", JsonObject().apply {
                            addProperty("applicableTo", "ALL"); addProperty("code", p.str("code")); addProperty("discount", discount)
                            addProperty("validFrom", p.str("validFrom")); addProperty("validTo", p.str("validTo"))
                        })
                        add("rewardOptions", rewardOptions(finalPrice))
                    }
                    add("allDiscountDetails", applied)
                    add("onlineDiscountDetails", applied.deepCopy())
                }
            })
            addProperty("promoted", p != null)
            addProperty("dailyKmsAllowance", tariff["dailyKmsAllowance"].asInt)
            addProperty("extraKmsCharge", tariff["extraKmsCharge"].asDouble)
            addProperty("cdwDeductible", tariff["cdwDeductible"].asInt)
            addProperty("creditCardRequired", tariff["creditCardRequired"].asBoolean)
            add("rewardOptions", rewardOptions(finalPrice))
            add("group", publicGroup(g))
            add("differentYearModels", JsonArray())
        }
    }

    private fun quote(id: String) = quotes[id] ?: fail(404, "TR4040", "Quote $id not found or expired")

    private fun newQuote(base: JsonObject, groupId: Long): JsonObject {
        val q = base.deepCopy()
        val id = newToken()
        q.addProperty("quoteId", id)
        q.addProperty("groupId", groupId)
        quotes[id] = q
        return q
    }

    // ---- bookings ------------------------------------------------------------------------

    private fun bookingByRef(ref: String) = bookings.objects().firstOrNull { it.str("referenceNo") == ref } ?: fail(404, "BK4040", "Booking $ref not found")

    private fun ownBooking(req: Request, ref: String): JsonObject {
        val b = bookingByRef(ref)
        if (b.str("customerId") != session(req).str("id")) fail(403, "BK4030", "Not your booking")
        return b
    }

    private fun statusOf(b: JsonObject): String {
        val stored = b.str("status")!!
        if (stored == "CANCELLED" || stored == "NO_SHOW" || stored == "CREATED") return stored
        val now = nowSec()
        return when {
            now < b["pickupDateTime"].asLong -> "UPCOMING"
            now <= b["dropOffDateTime"].asLong -> "ONGOING"
            else -> "COMPLETED"
        }
    }

    /** The booking's quote up to [dropOff]: its current drop-off, or the one it was booked with ([bookedDropOff]). */
    private fun bookingQuote(b: JsonObject, dropOff: Long = b["dropOffDateTime"].asLong): JsonObject = JsonObject().apply {
        addProperty("quoteId", b.str("quoteId") ?: b.str("referenceNo"))
        addProperty("groupId", b["groupId"].asLong)
        addProperty("pickupBranchId", b["pickupBranchId"].asLong)
        addProperty("dropOffBranchId", b["dropOffBranchId"].asLong)
        addProperty("days", rentalDays(b["pickupDateTime"].asLong, dropOff))
        add("insuranceIds", b["insuranceIds"]); add("addOnIds", b["addOnIds"])
        b.str("promoCode")?.let { addProperty("promoCode", it) }
    }

    /** The drop-off a booking was made with, before any extension moved it (each extension is paid on its own). */
    private fun bookedDropOff(b: JsonObject): Long =
        b["extensions"]?.asJsonArray?.firstOrNull()?.asJsonObject?.get("extensionStartDate")?.asLong ?: b["dropOffDateTime"].asLong

    /** A stored booking as the app's Order model. */
    private fun orderJson(b: JsonObject): JsonObject {
        val priced = priceQuote(bookingQuote(b))
        val pd = priced["priceDetails"].asJsonObject
        val status = statusOf(b)
        val customer = customers.objects().firstOrNull { it.str("id") == b.str("customerId") }
        val total = priceQuote(bookingQuote(b, bookedDropOff(b)))["finalPrice"].asDouble + b.num("extensionAmount").let { it ?: 0.0 }
        return JsonObject().apply {
            addProperty("id", b["id"].asLong)
            addProperty("referenceNo", b.str("referenceNo")); addProperty("displayId", b.str("referenceNo"))
            addProperty("pickupDateTime", b["pickupDateTime"].asLong); addProperty("dropOffDateTime", b["dropOffDateTime"].asLong)
            addProperty("bookingDateTime", b["bookingDateTime"]?.asLong)
            // A booked rental not yet started is CREATED in the app's reading (its agreement still pending).
            addProperty("status", if (status == "UPCOMING") "CREATED" else status)
            add("bookingPrice", JsonObject().apply {
                addProperty("quoteId", b.str("quoteId") ?: b.str("referenceNo")); add("addOnIds", b["addOnIds"]); add("insuranceIds", b["insuranceIds"])
                addProperty("discount", pd.str("discount")); addProperty("discountPercentage", pd.str("discountPercentage"))
                addProperty("extraSum", pd.str("extraSum")); addProperty("rentalSum", pd.str("rentalSum")); addProperty("totalPrice", money(total))
                addProperty("cdw", pd.str("cdw")); addProperty("vat", money(pd["vat"].asDouble)); addProperty("vatPercentage", priced.str("vatPercentage"))
                add("priceDetails", pd); addProperty("promoCode", b.str("promoCode"))
                addProperty("dailyKmsAllowance", priced["dailyKmsAllowance"].asInt); addProperty("extraKmsCharge", priced["extraKmsCharge"].asDouble)
                add("rewardOptions", priced["rewardOptions"]); addProperty("dropOffCharge", money(pd["dropOffCharge"].asDouble))
            })
            customer?.get("driver")?.let { add("driver", it.deepCopy()) } ?: b["driver"]?.let { add("driver", it.deepCopy()) }
            addProperty("paymentType", b.str("paymentType"))
            add("pickupBranch", branch(b["pickupBranchId"].asLong)); add("dropOffBranch", branch(b["dropOffBranchId"].asLong))
            addProperty("soldDays", priced["soldDays"].asDouble.toInt().toString())
            addProperty("currency", "SAR")
            add("vehicleGroup", priced["group"])
            add("insurances", arrayOf(fleet["insurances"].asJsonArray.objects().filter { it["id"].asLong in b.longList("insuranceIds") }))
            add("addons", arrayOf(fleet["addons"].asJsonArray.objects().filter { it["id"].asLong in b.longList("addOnIds") }.map { addOnJson(it, priced["soldDays"].asInt) }))
            b["paymentCard"]?.let { add("paymentDetails", it) }
            addProperty("flightNo", b.str("flightNo"))
            addProperty("cancellable", status == "UPCOMING" || status == "CREATED")
            addProperty("refundable", b["paid"]?.asBoolean == true && status == "UPCOMING")
            add("refundDetails", JsonObject().apply { addProperty("amount", if (status == "CANCELLED" && b["paid"]?.asBoolean == true) total else 0.0) })
            add("bookingExtraDetails", JsonObject().apply { addProperty("creditCardRequired", priced["creditCardRequired"].asBoolean) })
            // a booked rental's agreement is pending (no number yet); the app reads a booking without one as cancelled
            (b.str("agreementNo") ?: if (status == "UPCOMING" || status == "CREATED") "" else null)?.let { no ->
                add("agreementDetails", JsonObject().apply {
                    addProperty("status", when (status) { "ONGOING" -> "OPEN"; "COMPLETED" -> "CLOSE"; "NO_SHOW" -> "NO_SHOW"; else -> "PENDING" })
                    addProperty("agreementNo", no.ifEmpty { null }); addProperty("carGroup", priced["group"].asJsonObject.str("code"))
                    addProperty("actualPickupDateTime", b["pickupDateTime"].asLong.toString())
                    // the last day the agreement can run to, as the app reads it (dd-MM-yyyy, branch time)
                    addProperty("agreementMaxExtensionDate", java.time.Instant.ofEpochSecond(b["dropOffDateTime"].asLong + 30 * 86400)
                        .atZone(java.time.ZoneId.of("Asia/Riyadh")).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                })
            }
            add("bookingExtension", JsonObject().apply { add("extensionList", b["extensions"] ?: JsonArray()) })
            addProperty("canExtendBooking", status == "ONGOING" && b.str("agreementNo") != null)
        }
    }

    private fun addOnJson(a: JsonObject, days: Int) = a.deepCopy().apply {
        val perDay = remove("perDay").asDouble
        addProperty("price", money(perDay * days)); addProperty("currency", "SAR")
    }

    /** Takes a payment for a booking or extension: pay-at-branch books; a card stays unpaid unless approved. */
    private fun pay(req: Request, body: JsonObject, onPaid: (JsonObject?) -> Unit, ref: String, customer: JsonObject?): JsonObject {
        val type = body.str("paymentType") ?: fail(400, "BK4001", "Payment type required")
        val response = JsonObject()
        if (customer?.get("guest")?.asBoolean == true) {
            val token = newToken(); sessions[token] = customer.str("id")!!; response.addProperty("token", token)
        } else response.addProperty("token", req.headers["authorization"]?.removePrefix("Bearer ")?.trim())
        when (type) {
            "PAY_AT_BRANCH" -> onPaid(null)
            "CHECKOUT" -> {
                val card: JsonObject = when {
                    body.str("cardId") != null -> {
                        val c = customer?.get("cards")?.asJsonArray?.objects()?.firstOrNull { it.str("id") == body.str("cardId") }
                            ?: fail(404, "CT4040", "Saved card not found")
                        if (c["expired"].asBoolean) fail(400, "CT3004", "The card has expired")
                        if (body.str("tokenizedCVV").isNullOrEmpty()) fail(400, "CT4002", "CVV required")
                        JsonObject().apply { addProperty("card", "**** ${c.str("last4Digit")}"); addProperty("scheme", c.str("scheme")) }
                    }
                    body.str("token") != null -> JsonObject().apply { addProperty("card", "${body.str("bin") ?: ""}******"); addProperty("scheme", "CARD") }
                    else -> fail(400, "CT4001", "Card token or saved card required")
                }
                // A new card paid with saveForFutureUse joins the customer's saved cards.
                val saved = body.str("token")?.takeIf { body["saveForFutureUse"]?.takeUnless { it.isJsonNull }?.asBoolean == true }?.let(::savedCard)
                if (!cardPaymentsApproved) {
                    // Billing stand-in: the 3-D Secure step is never completed, so nothing is paid.
                    response.addProperty("paymentStatus", "PENDING")
                    response.addProperty("redirectUrl", "$baseUrl/payment/3ds/$ref")
                    response.addProperty("returnUrl", "$baseUrl/payment/return/$ref")
                    return response
                }
                onPaid(card)
                saved?.let { customer?.get("cards")?.asJsonArray?.add(it) }
            }
            else -> fail(400, "BK4002", "Unknown payment type $type")
        }
        return response
    }

    /** The saved card a tokenized card becomes: last four digits, expiry and scheme as the token describes them. */
    private fun savedCard(token: String): JsonObject {
        val (last4, month, year, scheme) = token.split('.').drop(1).takeIf { it.size == 4 } ?: fail(400, "CT4003", "Unknown card token")
        return JsonObject().apply {
            addProperty("id", "card-" + newToken().take(8)); addProperty("last4Digit", last4); addProperty("expired", false)
            addProperty("lastTimeUsedOn", Instant.now().toEpochMilli()); addProperty("expiryMonth", month); addProperty("expiryYear", year)
            addProperty("scheme", scheme)
        }
    }

    private fun bookFromQuote(q: JsonObject, type: String, paid: Boolean, card: JsonObject?): JsonObject {
        val id = 5100L + bookings.size()
        val b = JsonObject().apply {
            addProperty("id", id); addProperty("referenceNo", "LUMI$id"); addProperty("quoteId", q.str("quoteId"))
            addProperty("customerId", q.str("customerId")); addProperty("pickupBranchId", q["pickupBranchId"].asLong)
            addProperty("dropOffBranchId", q["dropOffBranchId"].asLong); addProperty("groupId", q["groupId"].asLong)
            addProperty("pickupDateTime", q["pickupDate"].asLong); addProperty("dropOffDateTime", q["dropOffDate"].asLong)
            addProperty("bookingDateTime", nowSec()); addProperty("status", "UPCOMING"); addProperty("paymentType", type)
            addProperty("paid", paid); add("insuranceIds", q["insuranceIds"]); add("addOnIds", q["addOnIds"])
            addProperty("promoCode", q.str("promoCode")); card?.let { add("paymentCard", it) }
            q["reward"]?.let { add("reward", it) }
        }
        bookings.add(b)
        q.addProperty("referenceNo", b.str("referenceNo"))
        return b
    }

    // ---- the route table (LumiApiService) ------------------------------------------------

    private val routes: List<Route> = listOf(
        // customer-service: find, OTP, login, register, profile, password
        Route("POST", "/customer-service/customer/find") { req ->
            val t = targetOf(req.json)
            JsonObject().apply { addProperty("existingUser", customerFor(t)?.let { it["guest"]?.asBoolean != true } ?: false) }
        },
        Route("POST", "/customer-service/v2/otp") { req -> val t = targetOf(req.json); issueOtp(t, "LOGIN", addressOf(t)) },
        Route("POST", "/customer-service/v2/otp/forgotPassword") { req ->
            val t = targetOf(req.json)
            customerFor(t) ?: fail(404, "CS4041", "No account for ${addressOf(t)}")
            issueOtp(t, "FORGOT_PASSWORD", addressOf(t))
        },
        Route("POST", "/customer-service/otp/verify") { req ->
            val token = req.json.str("token") ?: fail(400, "CS4001", "Token required")
            val otp = otps[token] ?: fail(400, "CS4001", "Unknown verification request")
            if (nowSec() > otp.expiresAt) fail(400, "CS4005", "Code expired")
            if (otp.code != req.json.str("otp")) fail(400, "CS4006", "Wrong code")
            otp.verified = true
            val c = customerFor(otp.target)
            if (c != null && c["guest"]?.asBoolean != true) userJson(c, withToken = true)
            else JsonObject().apply {
                addProperty("existingUser", false); addProperty("guest", false)
                otp.target.str("email")?.let { addProperty("email", it) }
                otp.target.str("number")?.let { add("phone", JsonObject().apply { addProperty("code", otp.target["code"].asInt); addProperty("number", it) }) }
            }
        },
        Route("POST", "/customer-service/login") { req ->
            val b = req.json
            val c = findCustomer(b.num("code")?.toInt(), b.str("number"), b.str("email"))
            if (c == null || c.str("passwordSha256") != sha256(b.str("password") ?: "")) fail(401, "CS4012", "Wrong phone, e-mail or password")
            userJson(c, withToken = true)
        },
        Route("POST", "/customer-service/login/google") { req ->
            val email = req.json.str("email") ?: fail(400, "CS4004", "E-mail required")
            if (req.json.str("idToken").isNullOrBlank()) fail(401, "CS4013", "Google sign-in was not completed")
            val known = findCustomer(null, null, email)
            val c = known ?: JsonObject().apply {
                addProperty("id", "c-" + newToken().take(8)); addProperty("email", email); addProperty("emailVerified", true)
                add("cards", JsonArray()); customers.add(this); startDriver(this)
            }
            // A customer made just now is new: the app asks for her profile next.
            userJson(c, withToken = true).apply { if (known == null) addProperty("existingUser", false) }
        },
        Route("POST", "/customer-service/customer/register") { req ->
            val otp = verifiedOtp(req.json.str("requestId") ?: fail(400, "CS4001", "Verification required"), "LOGIN")
            val password = req.json.str("password") ?: ""
            if (password.length < 8) fail(400, "CS4007", "Password must have 8 characters or more")
            val existing = customerFor(otp.target)
            if (existing != null && existing["guest"]?.asBoolean != true) fail(409, "CS4090", "Account already exists")
            val c = existing ?: JsonObject().also { customers.add(it); it.addProperty("id", "c-" + newToken().take(8)); it.add("cards", JsonArray()) }
            c.addProperty("guest", false)
            otp.target.str("email")?.let { c.addProperty("email", it); c.addProperty("emailVerified", true) }
            otp.target.str("number")?.let { c.add("phone", JsonObject().apply { addProperty("code", otp.target["code"].asInt); addProperty("number", it) }); c.addProperty("mobileVerified", true) }
            c.addProperty("passwordSha256", sha256(password))
            startDriver(c)
            otps.remove(req.json.str("requestId"))
            userJson(c, withToken = true)
        },
        Route("GET", "/customer-service/customer/profile") { req -> userJson(session(req), withToken = false) },
        Route("PUT", "/customer-service/customer/profile") { req ->
            val c = session(req)
            val b = req.json
            if (b.str("firstName").isNullOrBlank() || b.str("lastName").isNullOrBlank()) fail(400, "CS4008", "First and last name required")
            for (k in listOf("dob", "firstName", "lastName", "title", "hijrahDob", "email", "phone")) b[k]?.let { c.add(k, it) }
            c["driver"]?.asJsonObject?.let { d ->
                for (k in listOf("dob", "firstName", "lastName", "title", "hijrahDob", "email")) b[k]?.let { d.add(k, it) }
            }
            userJson(c, withToken = false)
        },
        Route("DELETE", "/customer-service/customer/card/{cardId}") { req ->
            val cards = session(req)["cards"]?.asJsonArray ?: JsonArray()
            val card = cards.firstOrNull { it.asJsonObject.str("id") == req.param("cardId") } ?: fail(404, "CT4040", "Card not found")
            cards.remove(card); null
        },
        Route("DELETE", "/customer-service/customer") { req ->
            val c = session(req)
            customers.remove(c)
            sessions.entries.removeIf { it.value == c.str("id") }
            null
        },
        Route("PUT", "/customer-service/v2/customer/forgotPassword") { req -> resetPassword(req) },
        Route("PUT", "/customer-service/customer/forgotPassword") { req -> resetPassword(req) },
        Route("GET", "/customer-service/v2/customer/driver") { req ->
            session(req)["driver"]?.deepCopy() ?: fail(404, "CS4042", "No driver details yet")
        },
        Route("POST", "/customer-service/driver/upload") { req ->
            session(req)
            val type = multipartField(req, "documents[0].type") ?: fail(400, "CS4009", "Document type required")
            val file = multipartFile(req) ?: fail(400, "CS4009", "File required")
            val id = uploads.size + 100
            uploads["$id"] = file
            listResponse(listOf(JsonObject().apply {
                addProperty("id", id); addProperty("type", type); addProperty("url", "$baseUrl/uploads/$id"); addProperty("extension", "jpg")
            }))
        },
        Route("PUT", "/customer-service/v2/driver/documents") { req ->
            val c = session(req)
            val b = req.json
            val docs = b["documents"]?.asJsonArray ?: fail(400, "CS4009", "Documents required")
            val pickup = b["pickupDateTime"]?.asLong ?: nowSec()
            val f = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            docs.objects().firstOrNull { it.str("type") == "LICENSE" }?.str("expiry")?.let {
                if (LocalDate.parse(it, f).atStartOfDay(java.time.ZoneId.of("Asia/Riyadh")).toEpochSecond() < pickup) fail(400, "CS4015", "Driving licence expires before pickup")
            }
            val d = c["driver"]?.asJsonObject ?: JsonObject().also { c.add("driver", it) }
            d.add("documents", docs)
            b["driver"]?.asJsonObject?.entrySet()?.forEach { (k, v) -> d.add(k, v) }
            // The app names the nationality and a licence's country by id: the driver holds the countries themselves.
            val country = { ref: JsonElement? -> ref?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.let { id -> countries.objects().firstOrNull { it["id"] == id }?.deepCopy() } ?: ref }
            d.add("nationality", country(d["nationality"]))
            docs.objects().forEach { doc -> doc["issuedPlace"]?.let { doc.add("issuedPlace", country(it)) } }
            b.str("idType")?.let { d.addProperty("idType", it) }
            val complete = setOf("LICENSE").all { t -> docs.objects().any { it.str("type") == t } } && d["nationality"] != null
            d.addProperty("status", if (complete) "COMPLETED" else "INCOMPLETE")
            d.addProperty("licenseStatus", "VALID")
            null
        },
        // work e-mail (corporate partners)
        Route("POST", "/customer-service/otp/corporate/email") { req ->
            val email = req.json.str("email") ?: fail(400, "CS4004", "E-mail required")
            if (partnerForEmail(email) == null) fail(400, "CP4001", "This e-mail domain belongs to no corporate partner")
            issueOtp(JsonObject().apply { addProperty("email", email) }, "WORK_EMAIL", email)
        },
        Route("POST", "/customer-service/otp/corporate/verify") { req ->
            val otp = otps[req.json.str("token") ?: ""] ?: fail(400, "CS4001", "Unknown verification request")
            if (otp.purpose != "WORK_EMAIL") fail(400, "CS4003", "Wrong verification request")
            if (nowSec() > otp.expiresAt) fail(400, "CS4005", "Code expired")
            if (otp.code != req.json.str("otp")) fail(400, "CS4006", "Wrong code")
            otp.verified = true
            // the partner the app validated this e-mail for now applies to the quote it named, and to the quotes
            // taken later from the same search (a re-price with the partner's code is a new quote of that search)
            corporateClaims.remove(otp.target.str("email")?.lowercase())?.let { (partnerId, quoteId) ->
                val quote = quoteId?.let { quotes[it] }
                listOfNotNull(quote, quote?.str("searchId")?.let { quotes[it] }).forEach { it.addProperty("corporatePartnerId", partnerId) }
            }
            null
        },
        Route("POST", "/tariff-service/lumi/promotion/corporate/domain/verify") { req ->
            val b = req.json
            val email = b.str("email") ?: fail(400, "CS4004", "E-mail required")
            val partner = promotions.objects().firstOrNull { it["id"].asString == b.str("corporatePartnerId") && it["corporate"].asBoolean }
                ?: fail(404, "CP4040", "Corporate partner not found")
            if (partnerForEmail(email)?.get("id")?.asString != partner["id"].asString) fail(400, "CP4002", "E-mail domain does not match the partner")
            // the app validates the domain first, then has the e-mail's code verified: the claim waits for that code
            corporateClaims[email.lowercase()] = partner["id"].asString to b.str("quoteId")?.takeIf { it.isNotEmpty() }
            null
        },
        // branch-service
        Route("GET", "/branch-service/branch/detailed-list") { req ->
            val q = req.query["query"]?.takeIf { it.isNotBlank() }?.lowercase()
            val lat = req.query["latitude"]?.toDoubleOrNull()
            val lng = req.query["longitude"]?.toDoubleOrNull()
            val found = branches.objects().filter { b ->
                q == null || listOf(b["name"], b["city"].asJsonObject["name"]).any { n -> n.asJsonObject.entrySet().any { it.value.asString.lowercase().contains(q) } } ||
                    b.str("code")!!.lowercase().contains(q)
            }.map { b ->
                b.deepCopy().apply {
                    if (lat != null && lng != null) addProperty("distance", round2(distanceKm(lat, lng, b["latitude"].asDouble, b["longitude"].asDouble)))
                }
            }.sortedBy { it.num("distance") ?: 0.0 }
            listResponse(found)
        },
        Route("GET", "/branch-service/branch/{branchId}") { req -> branch(req.param("branchId").toLong()) },
        Route("GET", "/branch-service/country") { _ -> listResponse(countries.objects().sortedBy { it["position"].asInt }) },
        // tariff-service: prices, quotes, promotions, drop-off charges
        Route("PUT", "/tariff-service/tariff/v3/price") { req ->
            val b = req.json
            val pickupBranch = branch(b.num("pickupBranchId")?.toLong() ?: fail(400, "TR4002", "Pickup branch required"))
            val dropOffBranch = branch(b.num("dropOffBranchId")?.toLong() ?: pickupBranch["id"].asLong)
            val pickup = b["pickupDate"].asLong
            val dropOff = b["dropOffDate"].asLong
            val days = rentalDays(pickup, dropOff)
            if (pickup < nowSec() + pickupBranch["leadTimeMinutes"].asLong * 60 - 300) fail(400, "TR4003", "Pickup is too soon for this branch")
            val searchId = newToken()
            val base = JsonObject().apply {
                addProperty("searchId", searchId); addProperty("pickupBranchId", pickupBranch["id"].asLong); addProperty("dropOffBranchId", dropOffBranch["id"].asLong)
                addProperty("pickupDate", pickup); addProperty("dropOffDate", dropOff); addProperty("days", days)
                add("insuranceIds", JsonArray()); add("addOnIds", JsonArray())
                optionalSession(req)?.let { addProperty("customerId", it.str("id")) }
            }
            quotes[searchId] = base
            val offers = fleet["groups"].asJsonArray.objects().map { g -> priceQuote(newQuote(base, g["id"].asLong)) }
                .sortedWith(compareByDescending<JsonObject> { it["available"].asBoolean }.thenBy { it["finalPrice"].asDouble })
            JsonObject().apply {
                add("data", arrayOf(offers)); addProperty("total", offers.size); addProperty("status", "COMPLETE"); addProperty("searchId", searchId)
            }
        },
        Route("GET", "/fleet-service/group/{id}/details") { req -> quote(req.query["offerId"] ?: fail(400, "TR4004", "offerId required")); publicGroup(group(req.param("id").toLong())) },
        Route("GET", "/tariff-service/tariff/v2/price/{requestId}/quote/{groupId}") { req ->
            val base = quote(req.param("requestId"))
            val q = newQuote(base, req.param("groupId").toLong())
            q.add("insuranceIds", JsonArray().apply { ids(req.query["insuranceIds"]).forEach { add(it) } })
            q.add("addOnIds", JsonArray().apply { ids(req.query["addOnIds"]).forEach { add(it) } })
            req.query["promoCode"]?.takeIf { it.isNotBlank() }?.let { code ->
                promoProblem(promo(code), q)?.let { fail(400, "PR4001", it) }
                q.addProperty("promoCode", code)
            }
            val priced = priceQuote(q)
            if (!priced["available"].asBoolean) fail(400, "TR4005", "This car is not available at the pickup branch")
            priced
        },
        Route("GET", "/fleet-service/insurance") { req ->
            quote(req.query["offerId"] ?: fail(400, "TR4004", "offerId required"))
            group(req.query["groupId"]?.toLong() ?: fail(400, "FL4001", "groupId required"))
            listResponse(fleet["insurances"].asJsonArray.objects().map { it.deepCopy().apply { remove("perDay") } })
        },
        Route("GET", "/fleet-service/addon/list/quote/{quoteId}") { req ->
            val q = quote(req.param("quoteId"))
            arrayOf(fleet["addons"].asJsonArray.objects().map { addOnJson(it, q["days"].asInt) })
        },
        Route("GET", "/tariff-service/lumi/promotion/active") { req ->
            val q = req.query["quoteId"]?.let { quotes[it] }
            listResponse(promotions.objects().filter { !it["corporate"].asBoolean && promoProblem(it, q) == null }.sortedBy { it["position"].asInt })
        },
        Route("GET", "/tariff-service/lumi/promotion/corporate/active") { req ->
            req.query["quoteId"]?.let { quote(it) }
            listResponse(promotions.objects().filter { it["corporate"].asBoolean && promoValidNow(it) }.sortedBy { it["position"].asInt })
        },
        Route("GET", "/tariff-service/lumi/promotion/validate") { req ->
            val q = req.query["quoteId"]?.let { quote(it) }
            val p = promo(req.query["code"] ?: "")
            // A corporate code is valid here: the app has the customer verify the work e-mail, and the price checks that claim.
            // A refused code is answered as the promotion with valid=false (the app shows it on the code's field).
            val valid = promoProblem(p, q, claimChecked = false) == null
            (p?.deepCopy() ?: JsonObject().apply { addProperty("code", req.query["code"] ?: "") }).apply { addProperty("valid", valid) }
        },
        Route("GET", "/tariff-service/drop-off-charge") { req ->
            val a = branch(req.query["pickupBranchId"]!!.toLong())
            val b = branch(req.query["dropOffBranchId"]!!.toLong())
            val category = dropOffCategory(a, b) ?: "INTRA_CITY"
            JsonObject().apply {
                addProperty("pickupBranchId", a["id"].asInt); addProperty("dropOffBranchId", b["id"].asInt)
                add("dropOff", JsonObject().apply { addProperty("charge", dropOffCharge(category).toInt()); addProperty("currency", "SAR"); addProperty("category", category) })
            }
        },
        // booking-service: checkout, payment, bookings, flight, cancellation, extension
        Route("POST", "/booking-service/checkout/register/{quoteId}") { req ->
            val q = quote(req.param("quoteId"))
            val d = req.json
            if (d.str("firstName").isNullOrBlank() || d.str("lastName").isNullOrBlank()) fail(400, "BK4003", "Driver name required")
            val phone = d["phone"]?.takeUnless { it.isJsonNull }?.asJsonObject
            if (d.str("email").isNullOrBlank() || phone?.str("number").isNullOrBlank()) fail(400, "BK4004", "Driver e-mail and phone required")
            val c = optionalSession(req)
                ?: findCustomer(phone!!["code"]?.asInt, phone.str("number"), d.str("email"))
                ?: JsonObject().also { customers.add(it); it.addProperty("id", "g-" + newToken().take(8)); it.addProperty("guest", true); it.add("cards", JsonArray()) }
            for (k in listOf("title", "firstName", "lastName", "dob", "hijrahDob", "email", "phone")) d[k]?.let { if (c[k] == null || c["guest"]?.asBoolean == true) c.add(k, it) }
            if (c["driver"] == null) c.add("driver", JsonObject().apply {
                for (k in listOf("title", "firstName", "lastName", "dob", "hijrahDob", "email")) d[k]?.let { add(k, it) }
                addProperty("countryCode", phone!!["code"]?.asInt ?: 966); addProperty("mobileNumber", phone.str("number")); addProperty("status", "INCOMPLETE")
            })
            q.addProperty("customerId", c.str("id"))
            null
        },
        Route("GET", "/booking-service/checkout/payment/methods/{quoteId}") { req ->
            val q = quote(req.param("quoteId"))
            val cardOnly = group(q["groupId"].asLong)["tariff"].asJsonObject["creditCardRequired"].asBoolean
            arrayOf(listOfNotNull("CARD", if (cardOnly) null else "CASH").map { n -> JsonObject().apply { addProperty("name", n) } })
        },
        Route("GET", "/booking-service/booking/payment/methods/extension") { _ -> arrayOf(listOf(JsonObject().apply { addProperty("name", "CARD") })) },
        Route("POST", "/booking-service/checkout/payment/{quoteId}") { req ->
            val q = quote(req.param("quoteId"))
            val customerId = q.str("customerId") ?: fail(400, "BK4005", "Register the driver first")
            q.str("referenceNo")?.let { ref -> if (bookingByRef(ref)["paid"]?.asBoolean == true || bookingByRef(ref).str("paymentType") == "PAY_AT_BRANCH") fail(409, "BK4090", "Already booked") }
            val body = req.json
            body["reward"]?.takeUnless { it.isJsonNull }?.let { q.add("reward", it) }
            val type = body.str("paymentType")
            val response = pay(req, body, { card ->
                val existing = q.str("referenceNo")?.let(::bookingByRef)
                val b = existing?.apply { addProperty("status", "UPCOMING"); addProperty("paid", card != null); addProperty("paymentType", type); card?.let { add("paymentCard", it) } }
                    ?: bookFromQuote(q, type!!, paid = card != null, card = card)
                q.addProperty("paymentStatus", "SUCCESS")
                q.addProperty("referenceNo", b.str("referenceNo"))
            }, req.param("quoteId"), customerById(customerId))
            if (response.has("redirectUrl")) {
                // An unpaid card checkout keeps the booking as CREATED until payment is confirmed.
                if (q.str("referenceNo") == null) bookFromQuote(q, "CHECKOUT", paid = false, card = null).addProperty("status", "CREATED")
                q.addProperty("paymentStatus", "PENDING")
            } else {
                val b = bookingByRef(q.str("referenceNo")!!)
                response.addProperty("id", b["id"].asLong); response.addProperty("referenceNo", b.str("referenceNo"))
            }
            response
        },
        Route("POST", "/booking-service/checkout/status") { req ->
            val ref = req.json.str("referenceNo") ?: fail(400, "BK4006", "Reference required")
            val paid = quotes[ref]?.str("paymentStatus") == "SUCCESS" ||
                bookings.objects().firstOrNull { it.str("referenceNo") == ref }?.let { it["paid"]?.asBoolean == true || it.str("paymentType") == "PAY_AT_BRANCH" } == true
            JsonObject().apply { addProperty("status", if (paid) "SUCCESS" else "PENDING") }
        },
        Route("GET", "/rental-gateway/api/rental/bookings") { req ->
            val id = session(req).str("id")
            listResponse(bookings.objects().filter { it.str("customerId") == id && it.str("status") != "CREATED" }
                .sortedByDescending { it["pickupDateTime"].asLong }.map(::orderJson))
        },
        Route("GET", "/booking-service/booking/details/{referenceNo}") { req -> orderJson(ownBooking(req, req.param("referenceNo"))) },
        Route("PUT", "/booking-service/booking/{referenceNo}/flight/{flightCode}") { req ->
            val b = ownBooking(req, req.param("referenceNo"))
            val code = req.param("flightCode").uppercase()
            if (!code.matches(Regex("^[A-Z0-9]{2}[0-9]{1,4}$"))) fail(400, "BK4007", "Flight number not valid")
            b.addProperty("flightNo", code); null
        },
        Route("PUT", "/booking-service/booking/cancel/{referenceNo}") { req ->
            val b = ownBooking(req, req.param("referenceNo"))
            val status = statusOf(b)
            if (status != "UPCOMING" && status != "CREATED") fail(400, "BK4008", "Only upcoming bookings can be cancelled")
            b.addProperty("status", "CANCELLED"); b.addProperty("cancelReason", req.json.str("message")); null
        },
        Route("POST", "/booking-service/booking/price/calculator/extension") { req ->
            val body = req.json
            val b = bookings.objects().firstOrNull { it.str("agreementNo") == body.str("agreementNo") && it.str("agreementNo") != null }
                ?: fail(404, "BK4041", "Agreement not found")
            if (statusOf(b) != "ONGOING") fail(400, "BK3131", "Only an ongoing rental can be extended")
            val newDropOff = body.str("newDropOffDate")!!.toLong()
            val oldDropOff = b["dropOffDateTime"].asLong
            if (newDropOff <= oldDropOff) fail(400, "BK4009", "The new drop-off must be after the current one")
            val overlap = bookings.objects().any { o -> o !== b && o.str("customerId") == b.str("customerId") && statusOf(o) == "UPCOMING" && o["pickupDateTime"].asLong < newDropOff }
            if (overlap) fail(400, "BK3003", "The extension overlaps another booking")
            val g = group(b["groupId"].asLong)
            val oldDays = rentalDays(b["pickupDateTime"].asLong, oldDropOff)
            val newDays = rentalDays(b["pickupDateTime"].asLong, newDropOff)
            val extraDays = newDays - oldDays
            val rentalSum = dayRate(g, newDays) * extraDays
            val insurance = (g["tariff"].asJsonObject["cdwPerDay"].asDouble + fleet["insurances"].asJsonArray.objects().filter { it["id"].asLong in b.longList("insuranceIds") }.sumOf { it["perDay"].asDouble }) * extraDays
            val extras = fleet["addons"].asJsonArray.objects().filter { it["id"].asLong in b.longList("addOnIds") }.sumOf { it["perDay"].asDouble } * extraDays
            val vatAmount = round2((rentalSum + insurance + extras) * vat / 100)
            val due = round2(rentalSum + insurance + extras + vatAmount)
            val paidBefore = priceQuote(bookingQuote(b, bookedDropOff(b)))["finalPrice"].asDouble + (b.num("extensionAmount") ?: 0.0)
            val id = "EXT" + (extensions.size + 1) + "-" + b["id"].asLong
            extensions[id] = JsonObject().apply { addProperty("referenceNo", b.str("referenceNo")); addProperty("newDropOff", newDropOff); addProperty("due", due) }
            JsonObject().apply {
                addProperty("extensionId", id); addProperty("reservationNo", b.str("referenceNo")); addProperty("agreementNo", b.str("agreementNo"))
                addProperty("dueAmount", due); addProperty("totalBookingDuration", (newDropOff - b["pickupDateTime"].asLong).toDouble()); addProperty("newTotalAmount", round2(paidBefore + due))
                addProperty("totalPaidAmount", paidBefore); addProperty("vatPercentage", vat); addProperty("vatAmount", vatAmount)
                addProperty("insurance", insurance); addProperty("discount", 0.0); addProperty("extrasAmount", extras); addProperty("currency", "SAR")
                addProperty("rentalSum", rentalSum); addProperty("extensionDuration", (newDropOff - oldDropOff).toDouble())
                add("extensionPriceBreakUp", JsonObject().apply {
                    addProperty("vatAmount", vatAmount); addProperty("insurance", insurance); addProperty("discount", 0.0); addProperty("extrasAmount", extras); addProperty("rentalSum", rentalSum)
                })
            }
        },
        Route("POST", "/booking-service/checkout/payment/extension/{extensionId}") { req ->
            val ext = extensions[req.param("extensionId")] ?: fail(404, "BK4042", "Extension not found")
            val b = bookingByRef(ext.str("referenceNo")!!)
            val c = session(req)
            if (b.str("customerId") != c.str("id")) fail(403, "BK4030", "Not your booking")
            val response = pay(req, req.json, { card ->
                val old = b["dropOffDateTime"].asLong
                b.addProperty("dropOffDateTime", ext["newDropOff"].asLong)
                b.addProperty("extensionAmount", (b.num("extensionAmount") ?: 0.0) + ext["due"].asDouble)
                val list = b["extensions"]?.asJsonArray ?: JsonArray().also { b.add("extensions", it) }
                list.add(JsonObject().apply {
                    addProperty("createdOn", nowSec()); addProperty("extensionStartDate", old); addProperty("extensionEndDate", ext["newDropOff"].asLong)
                    addProperty("extensionId", list.size() + 1L); addProperty("totalAmount", ext["due"].asDouble); addProperty("currency", "SAR")
                })
                card?.let { b.add("paymentCard", it) }
                extensions.remove(req.param("extensionId"))
            }, req.param("extensionId"), c)
            if (!response.has("redirectUrl")) { response.addProperty("id", b["id"].asLong); response.addProperty("referenceNo", b.str("referenceNo")) }
            response
        },
        // loyalty-service
        Route("GET", "/loyalty-service/v1/reward/alfursan/validate/{identifier}") { req ->
            val m = settings["alfursanMembers"].asJsonArray.objects().firstOrNull { it.str("identifierNo") == req.param("identifier") }
                ?: fail(404, "LY4040", "Membership not found")
            if (m.str("statusName") != "ACTIVE") fail(400, "LY4001", "Membership is ${m.str("statusName")}")
            m
        },
        Route("POST", "/loyalty-service/v1/reward/calculate") { req ->
            val amount = req.json.str("amount")?.toDoubleOrNull() ?: fail(400, "LY4002", "Amount required")
            val wanted = req.json["providers"]?.asJsonArray?.filterNot { it.isJsonNull }?.map { it.asString }?.toSet()
            arrayOf(rewardOptions(amount).map { it.asJsonObject }.filter { wanted == null || it.str("provider") in wanted })
        },
        Route("GET", "/booking-service/booking/{referenceNo}/reward/details") { req ->
            val b = ownBooking(req, req.param("referenceNo"))
            // A booking made without a loyalty program has reward details too, with an empty provider, member id and status
            // and no points (the extension's date screen goes on only with them; no program has an empty name).
            val r = b["reward"]?.asJsonObject ?: return@Route JsonObject().apply {
                listOf("customerIdentifier", "provider", "status").forEach { addProperty(it, "") }; addProperty("value", "0")
            }
            val amount = priceQuote(bookingQuote(b))["finalPrice"].asDouble
            val value = rewardOptions(amount).map { it.asJsonObject }.firstOrNull { it.str("provider") == r.str("provider") }?.str("value") ?: "0"
            JsonObject().apply {
                addProperty("customerIdentifier", r.str("customerIdentifier")); addProperty("provider", r.str("provider"))
                addProperty("status", if (statusOf(b) == "COMPLETED") "CREDITED" else "PENDING"); addProperty("value", value)
            }
        },
        // feedback-service, policy-service
        Route("GET", "/feedback-service/questions") { req -> arrayOf(feedback.objects().filter { it.str("tag") == req.query["tag"] }) },
        Route("GET", "/policy-service/policy/list") { _ -> arrayOf(policies.objects().filter { it["enabled"].asBoolean }) },
    )

    private fun resetPassword(req: Request): JsonElement {
        val token = req.json.str("requestId") ?: req.json.str("token") ?: fail(400, "CS4001", "Verification required")
        val otp = verifiedOtp(token, "FORGOT_PASSWORD")
        val password = req.json.str("password") ?: ""
        if (password.length < 8) fail(400, "CS4007", "Password must have 8 characters or more")
        val c = customerFor(otp.target) ?: fail(404, "CS4041", "Account not found")
        c.addProperty("passwordSha256", sha256(password))
        otps.remove(token)
        return userJson(c, withToken = true)
    }

    private fun partnerForEmail(email: String): JsonObject? {
        val domain = email.substringAfter("@", "").lowercase()
        return promotions.objects().firstOrNull { p ->
            p["corporate"].asBoolean && p["domains"].asJsonArray.any { it.asJsonObject.str("domain") == domain }
        }
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val x = Math.toRadians(lng2 - lng1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6371.0
    }

    // multipart/form-data: the named text part and the first file part.
    private fun parts(req: Request): List<Pair<String, ByteArray>> {
        val type = req.headers["content-type"] ?: return emptyList()
        val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
        val text = String(req.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            head to content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun multipartField(req: Request, name: String) =
        parts(req).firstOrNull { it.first.contains("name=\"$name\"") }?.second?.toString(Charsets.UTF_8)

    private fun multipartFile(req: Request) = parts(req).firstOrNull { it.first.contains("filename=") }?.second

    companion object {
        /** The property the app reads for its API host (BuildConfig.API_BASE_URL_PROPERTY). */
        const val BASE_URL_PROPERTY = "lumi.api.baseUrl"

        /** Where the seed data lives: the setting lumi.backend.data, else stubs/backend-data of the checkout. */
        @JvmStatic
        fun defaultDataDir(): File {
            System.getProperty("lumi.backend.data")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/backend-data")
                if (candidate.isDirectory) return candidate
                dir = dir.parentFile
            }
            error("stubs/backend-data not found; set -Dlumi.backend.data")
        }

        /**
         * One call for tests and the start command: starts a fresh backend on a free loopback port
         * and points the app at it (system property lumi.api.baseUrl).
         */
        @JvmStatic
        fun startLocal(): LumiBackend {
            val backend = LumiBackend().start(0)
            System.setProperty(BASE_URL_PROPERTY, backend.baseUrl)
            return backend
        }

        /** Runs the backend on its own: `java stubs.backend.LumiBackend [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = LumiBackend().start(args.firstOrNull()?.toInt() ?: 0)
            println("Lumi backend stand-in at ${backend.baseUrl} (-D$BASE_URL_PROPERTY=${backend.baseUrl})")
        }
    }
}
