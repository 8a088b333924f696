/*
 * Stand-in for the app's backend (the server behind ApiService), which can't be had here. It keeps
 * real state in memory, seeded from stubs/backend/seed.json: users and their API keys, credits and
 * membership, orders and payments, generated images, history, reference images, agents, referrals
 * and withdrawals. The AI step itself is a plain stand-in: the "generated" image is the uploaded
 * photo, stored and served back by URL.
 */
package backendstub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A request the backend turns down; the message goes back as "error". */
class Refusal(message: String) : Exception(message)

/** An uploaded file part. */
class Upload(val fileName: String, val bytes: ByteArray)

class Backend(seedFile: File) {
    class User(
        val id: Int, var name: String, val email: String, var phone: String, val password: String?,
        var credit: Int, var referredBy: String
    ) {
        var image = ""
        var expireDate = ""
        var purchasedCredit = 0
        var paid = false
    }

    class Agent(val userId: Int, var name: String, var phone: String, val city: String, val code: String, val selfie: String, val aadhaar: String)
    class Order(val id: String, val userId: Int, val plan: JsonObject, val membership: Boolean) {
        var paid = false
    }

    class Shot(val userId: Int, val uniqueId: String, val image: String)
    class Reference(val id: Int, val userId: Int, val image: String)
    class Earning(val agentUserId: Int, val date: String, val users: Int, val install: Int, val commission: Int)
    class Withdrawal(val agentUserId: Int, val date: String, val amount: Int, val status: String)

    val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    val settings: JsonObject = seed.getAsJsonObject("settings")
    val files: File = Files.createTempDirectory("backend-files").toFile()
    val users = ArrayList<User>()
    val apiKeys = HashMap<String, Int>()
    val agents = ArrayList<Agent>()
    val orders = HashMap<String, Order>()
    val shots = ArrayList<Shot>()
    val references = ArrayList<Reference>()
    val earnings = ArrayList<Earning>()
    val withdrawals = ArrayList<Withdrawal>()
    private var nextId = 1

    private fun today() = LocalDate.now().toString()

    /** Answers one call to `Api/<path>`; baseUrl is the server's root as the caller reached it. */
    @Synchronized
    fun handle(path: String, form: Map<String, String>, uploads: Map<String, Upload>, baseUrl: String): JsonObject {
        return try {
            val response = JsonObject()
            response.addProperty("success", 1)
            answer(path, form, uploads, baseUrl, response)
            response
        } catch (e: Refusal) {
            JsonObject().apply {
                addProperty("success", 0)
                addProperty("error", e.message)
            }
        }
    }

    private fun answer(path: String, form: Map<String, String>, uploads: Map<String, Upload>, baseUrl: String, out: JsonObject) {
        fun field(name: String) = form[name]?.trim().orEmpty()
        fun required(name: String) = field(name).ifEmpty { throw Refusal("Missing $name") }
        fun user() = users.firstOrNull { it.id == apiKeys[field("apikey")] } ?: throw Refusal("invalid login")
        fun agentOf(user: User) = agents.firstOrNull { it.userId == user.id } ?: throw Refusal("You are not registered as an agent")
        fun url(name: String) = "${baseUrl}files/$name"

        when (path) {
            "login/register" -> {
                val email = required("email").lowercase()
                required("name"); required("phone"); required("password")
                if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Refusal("Invalid email address")
                if (users.any { it.email == email }) throw Refusal("Email already registered")
                addUser(field("name"), email, field("phone"), field("password"), field("agent_code"))
                out.addProperty("message", "Registration successful, please login")
            }
            "login/check" -> {
                val user = users.firstOrNull { it.email == field("email").lowercase() && it.password != null && it.password == field("password") }
                    ?: throw Refusal("Invalid email or password")
                out.add("response", session(user))
            }
            "googlelogin/verify_token" -> {
                val token = required("id_token").split(".")
                val claims = try {
                    JsonParser.parseString(String(Base64.getUrlDecoder().decode(token[1]))).asJsonObject
                } catch (e: Exception) {
                    throw Refusal("Invalid Google token")
                }
                val email = claims.get("email")?.asString?.lowercase() ?: throw Refusal("Invalid Google token")
                val user = users.firstOrNull { it.email == email }
                    ?: addUser(claims.get("name")?.asString ?: email, email, "", null, field("agent_code"))
                claims.get("picture")?.let { user.image = it.asString }
                out.add("response", session(user))
            }
            "login/forgot_password" -> {
                val email = required("email").lowercase()
                if (users.none { it.email == email }) throw Refusal("Email not registered")
                out.addProperty("response", "Password reset link sent to $email")
            }
            "login/set_phone" -> {
                val user = user()
                user.phone = phone(field("phone"))
                out.addProperty("message", "Phone number saved")
            }
            "login/get_credit" -> {
                val user = user()
                out.add("response", JsonObject().apply {
                    addProperty("credit", user.credit.toString())
                    addProperty("phone", user.phone)
                    addProperty("expire_date", user.expireDate)
                    add("setting", JsonObject().apply {
                        for (key in listOf("id", "help_number", "android_version", "razorpay_key")) add(key, settings.get(key))
                    })
                })
            }
            "login/delete_account" -> {
                val user = user()
                users.remove(user)
                apiKeys.values.removeAll { it == user.id }
                out.addProperty("message", "Account deleted")
            }
            "category/get_main_list" -> { user(); out.add("response", seed.get("categories")) }
            "category/get_style" -> { user(); out.add("response", styles("styles", field("category_id"))) }
            "category/get_style_2_image" -> { user(); out.add("response", styles("editorial_styles", field("category_id"))) }
            "category/get_question" -> { user(); out.add("response", seed.get("questions")) }
            "category/get_conditions" -> { user(); out.add("response", seed.get("conditions")) }
            "category/get_social_list" -> { user(); out.add("response", seed.get("social")) }
            "generate/submit_v3" -> out.add("response", shoot(user(), 1, "styles", form, uploads, baseUrl))
            "generate/submit_pro" -> out.add("response", shoot(user(), 2, "styles", form, uploads, baseUrl))
            "generate/submit_2_image" -> out.add("response", shoot(user(), 3, "editorial_styles", form, uploads, baseUrl))
            "generate/submit_2_image_personal" -> {
                val user = user()
                if (user.expireDate.isEmpty() || user.expireDate < today()) throw Refusal("Membership required for personalised shoots")
                val refId = field("ref_image_id").ifEmpty { "0" }
                if (refId == "0") {
                    val upload = uploads["ref_image"] ?: throw Refusal("Select a reference image")
                    references.add(Reference(nextId++, user.id, store(upload)))
                } else if (references.none { it.id.toString() == refId && it.userId == user.id }) {
                    throw Refusal("Reference image not found")
                }
                out.add("response", shoot(user, 5, null, form, uploads, baseUrl))
            }
            "generate/get_list" -> {
                val user = user()
                out.add("response", JsonObject().apply {
                    add("data", JsonArray().apply {
                        shots.filter { it.userId == user.id }.reversed().forEach { shot ->
                            add(JsonObject().apply {
                                addProperty("image", url(shot.image))
                                addProperty("unique_id", shot.uniqueId)
                            })
                        }
                    })
                    addProperty("share_url", "${baseUrl}share/")
                })
            }
            "generate/get_ref_list" -> {
                val user = user()
                out.add("response", JsonArray().apply {
                    references.filter { it.userId == user.id }.forEach { ref ->
                        add(JsonObject().apply {
                            addProperty("id", ref.id.toString())
                            addProperty("image", url(ref.image))
                            addProperty("thumb", url(ref.image))
                        })
                    }
                })
            }
            "generate/remove_ref_image" -> {
                val user = user()
                if (!references.removeIf { it.id.toString() == field("image_id") && it.userId == user.id }) throw Refusal("Image not found")
                out.addProperty("message", "Image removed")
            }
            "android_purchase/get_plan" -> {
                val user = user()
                out.add("response", seed.get("plans"))
                out.addProperty("credit", user.credit.toString())
            }
            "android_purchase/get_plan_my_ai" -> { user(); out.add("response", seed.get("my_ai_plans")) }
            "android_purchase/generate" -> {
                val user = user()
                val amount = required("amount")
                val (plan, membership) = seed.getAsJsonArray("plans").map { it.asJsonObject to false }
                    .plus(seed.getAsJsonArray("my_ai_plans").map { it.asJsonObject to true })
                    .firstOrNull { it.first.get("amount").asString == amount } ?: throw Refusal("No plan for this amount")
                val order = Order("order_" + UUID.randomUUID().toString().replace("-", "").take(14), user.id, plan, membership)
                orders[order.id] = order
                out.add("response", JsonObject().apply { addProperty("order_id", order.id) })
            }
            "android_purchase/verify_payment" -> {
                val order = orders[field("razorpay_order_id")] ?: throw Refusal("Order not found")
                if (field("razorpay_signature") != paymentSignature(order.id, field("razorpay_payment_id"))) throw Refusal("Payment could not be verified")
                if (order.paid) throw Refusal("Order already paid")
                val user = users.firstOrNull { it.id == order.userId } ?: throw Refusal("invalid login")
                order.paid = true
                pay(user, order)
                out.add("response", JsonObject().apply { addProperty("credit", user.credit.toString()) })
            }
            "login/register_agent" -> {
                val user = user()
                if (agents.any { it.userId == user.id }) throw Refusal("Already registered as an agent")
                val selfie = uploads["selfie_photo"] ?: throw Refusal("Add a selfie")
                val aadhaar = uploads["addharcard"] ?: throw Refusal("Add the Aadhaar card photo")
                agents.add(Agent(user.id, required("name"), phone(field("phone")), required("city"), "PC${1000 + nextId++}", store(selfie), store(aadhaar)))
                out.addProperty("message", "Registered as an agent")
            }
            "login/get_agent_detail" -> {
                val user = user()
                val agent = agentOf(user)
                out.add("response", JsonObject().apply {
                    addProperty("name", agent.name)
                    addProperty("phone", agent.phone)
                    addProperty("city", agent.city)
                    addProperty("code", agent.code)
                    addProperty("my_code", user.referredBy)
                    addProperty("status", "1")
                    addProperty("total_user", users.count { it.referredBy == agent.code }.toString())
                    addProperty("total_earning", earnings.filter { it.agentUserId == user.id }.sumOf { it.install + it.commission }.toString())
                    addProperty("addharcard_thumb", url(agent.aadhaar))
                    addProperty("selfie_thumb", url(agent.selfie))
                })
            }
            "login/edit_agent" -> {
                agentOf(user()).phone = phone(field("phone"))
                out.addProperty("message", "Phone number updated")
            }
            "login/get_agent_record" -> {
                val agent = agentOf(user())
                out.add("response", JsonObject().apply {
                    addProperty("available_balance", balance(agent.userId).toString())
                    add("data", statement(agent.userId))
                })
            }
            "login/list_my_user" -> {
                val agent = agentOf(user())
                val referred = users.filter { it.referredBy == agent.code }
                out.add("response", JsonObject().apply {
                    add("purchase_user", customers(referred.filter { it.paid }))
                    add("free_user", customers(referred.filter { !it.paid }))
                })
            }
            "login/add_widdrawal_request" -> {
                val agent = agentOf(user())
                val balance = balance(agent.userId)
                if (balance <= 0) throw Refusal("No balance to withdraw")
                withdrawals.add(Withdrawal(agent.userId, today(), balance, "pending"))
                out.addProperty("message", "Withdrawal request sent")
            }
            "login/add_agent_code" -> {
                val user = user()
                if (user.referredBy.isNotEmpty()) throw Refusal("A reference code is already added")
                val agent = agents.firstOrNull { it.code.equals(required("agent_code"), true) } ?: throw Refusal("Invalid reference code")
                if (agent.userId == user.id) throw Refusal("You can't use your own code")
                refer(user, agent)
                out.addProperty("message", "Reference code added")
            }
            else -> throw Refusal("Unknown endpoint $path")
        }
    }

    private fun addUser(name: String, email: String, phone: String, password: String?, agentCode: String): User {
        val agent = if (agentCode.isEmpty()) null else agents.firstOrNull { it.code.equals(agentCode, true) } ?: throw Refusal("Invalid agent code")
        val user = User(nextId++, name, email, phone, password, settings.get("signup_credit").asInt, "")
        users.add(user)
        if (agent != null) refer(user, agent)
        return user
    }

    /** The user signed up through the agent: the agent earns the install reward. */
    private fun refer(user: User, agent: Agent) {
        user.referredBy = agent.code
        earnings.add(Earning(agent.userId, today(), 1, settings.get("install_earning").asInt, 0))
    }

    private fun session(user: User): JsonObject {
        val key = UUID.randomUUID().toString().replace("-", "")
        apiKeys[key] = user.id
        return JsonObject().apply {
            addProperty("apikey", key)
            addProperty("name", user.name)
            addProperty("email", user.email)
            addProperty("image", user.image)
        }
    }

    private fun phone(value: String): String {
        if (!value.matches(Regex("\\+?[0-9]{10,15}"))) throw Refusal("Enter a valid phone number")
        return value
    }

    private fun styles(kind: String, categoryId: String): JsonElement =
        seed.getAsJsonObject(kind).get(categoryId) ?: throw Refusal("Category not found")

    private fun styleIds(kind: String) = seed.getAsJsonObject(kind).entrySet().flatMap { tabs ->
        tabs.value.asJsonArray.flatMap { tab -> tab.asJsonObject.getAsJsonArray("sub_style").flatMap { section -> section.asJsonObject.getAsJsonArray("parent_style").map { it.asJsonObject.get("id").asString } } }
    }

    /** One generation: takes the credits, keeps the photo and answers where the result is. */
    private fun shoot(user: User, cost: Int, styleKind: String?, form: Map<String, String>, uploads: Map<String, Upload>, baseUrl: String): JsonObject {
        if (styleKind != null && form["style_id"] !in styleIds(styleKind)) throw Refusal("Style not found")
        val photo = uploads["image"] ?: throw Refusal("Select an image")
        if (user.credit < cost) throw Refusal("Not enough credits, please buy more")
        user.credit -= cost
        val shot = Shot(user.id, UUID.randomUUID().toString().take(8), store(photo))
        shots.add(shot)
        return JsonObject().apply {
            addProperty("credit", user.credit.toString())
            addProperty("image", "${baseUrl}files/${shot.image}")
            addProperty("share_url", "${baseUrl}share/${shot.uniqueId}")
        }
    }

    private fun store(upload: Upload): String {
        val name = UUID.randomUUID().toString() + "-" + upload.fileName.replace(Regex("[^A-Za-z0-9._-]"), "")
        File(files, name).writeBytes(upload.bytes)
        return name
    }

    /** The file behind a files/ or share/ link, or null. */
    @Synchronized
    fun file(path: String): File? {
        val name = when {
            path.startsWith("files/") -> path.removePrefix("files/")
            path.startsWith("share/") -> shots.firstOrNull { it.uniqueId == path.removePrefix("share/") }?.image
            else -> null
        } ?: return null
        return File(files, name).takeIf { it.isFile && it.parentFile == files }
    }

    /** What Razorpay signs for a paid order: HMAC-SHA256 of "order|payment" with the key secret. */
    fun paymentSignature(orderId: String, paymentId: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(settings.get("razorpay_secret").asString.toByteArray(), "HmacSHA256"))
        return mac.doFinal("$orderId|$paymentId".toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun pay(user: User, order: Order) {
        user.paid = true
        if (order.membership) {
            val from = if (user.expireDate >= today()) LocalDate.parse(user.expireDate) else LocalDate.now()
            user.expireDate = from.plusDays(order.plan.get("days").asLong).toString()
        } else {
            val credit = order.plan.get("credit").asInt
            user.credit += credit
            user.purchasedCredit += credit
        }
        val agent = agents.firstOrNull { it.code == user.referredBy } ?: return
        val commission = order.plan.get("amount").asInt * settings.get("commission_percent").asInt / 100
        earnings.add(Earning(agent.userId, today(), 0, 0, commission))
    }

    private fun balance(agentUserId: Int) =
        earnings.filter { it.agentUserId == agentUserId }.sumOf { it.install + it.commission } -
            withdrawals.filter { it.agentUserId == agentUserId }.sumOf { it.amount }

    /** A credit row per day with earnings, a debit row per withdrawal, newest first. */
    private fun statement(agentUserId: Int): JsonArray {
        val rows = ArrayList<JsonObject>()
        earnings.filter { it.agentUserId == agentUserId }.groupBy { it.date }.forEach { (date, day) ->
            rows.add(row(date, "credit", "success", day.sumOf { it.users }, day.sumOf { it.install }, day.sumOf { it.commission }, 0))
        }
        withdrawals.filter { it.agentUserId == agentUserId }.forEach { rows.add(row(it.date, "debit", it.status, 0, 0, 0, it.amount)) }
        return JsonArray().apply { rows.sortedByDescending { it.get("date").asString }.forEach { add(it) } }
    }

    private fun row(date: String, type: String, status: String, users: Int, install: Int, commission: Int, debit: Int) = JsonObject().apply {
        addProperty("date", date)
        addProperty("type", type)
        addProperty("status", status)
        addProperty("num_users", users)
        addProperty("install_earning", install)
        addProperty("credit_earning", commission)
        addProperty("total_debit", debit)
    }

    private fun customers(list: List<User>) = JsonArray().apply {
        list.forEach { user ->
            add(JsonObject().apply {
                addProperty("username", user.name)
                addProperty("email", user.email)
                addProperty("phone", user.phone)
                addProperty("credit", user.credit.toString())
                addProperty("total_credit", if (user.purchasedCredit > 0) user.purchasedCredit.toString() else "")
            })
        }
    }
}
