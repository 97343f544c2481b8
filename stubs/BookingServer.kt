// Stand-in for the gym's booking server, which cannot be had here: okhttp's MockWebServer with a
// dispatcher of ours, answering the app's three calls (classes in a date range, the gym settings,
// a subscriber's tabs) from booking-data.json beside this file. A class's "day" there counts days
// from today, so the data is always a week around today. As a JUnit rule, it listens on the
// address of the app's server_base_url setting (this machine) while a test or the start runs.
package com.weldaza.fma.stubs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldaza.suryayogaacademy.R
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource
import java.io.File
import java.net.InetAddress
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger

class BookingServer(dataFile: File = File("stubs/booking-data.json")) : ExternalResource() {
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val server = MockWebServer()

    /** How many class requests have been answered. */
    val classRequests = AtomicInteger()

    override fun before() {
        val url = ApplicationProvider.getApplicationContext<Context>().getString(R.string.server_base_url).toHttpUrl()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName(url.host), url.port)
    }

    override fun after() = shutdown()

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.pathSegments
        val body: JsonElement = when {
            request.method == "POST" && path == listOf("classes") ->
                classesIn(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
            path == listOf("settings") -> data["settings"]
            path.size == 3 && path[0] == "subscribers" && path[2] == "tabs" ->
                tabsOf(path[1], url.queryParameter("includeInactive").toBoolean())
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    /** The classes that overlap the range; times compare as ISO text. */
    private fun classesIn(range: JsonObject): JsonArray {
        classRequests.incrementAndGet()
        val classes = JsonArray()
        for (entry in data["classes"].asJsonArray) {
            val item = entry.asJsonObject.deepCopy()
            val date = LocalDate.now().plusDays(item.remove("day").asLong).toString()
            item.addProperty("dateString", date)
            val start = "${date}T${item["startTimeString"].asString}"
            val end = "${date}T${item["endTimeString"].asString}"
            if (start <= range["endDate"].asString && end >= range["startDate"].asString) classes.add(item)
        }
        return classes
    }

    /** A subscriber's tabs, the inactive ones only when asked for. */
    private fun tabsOf(subscriberId: String, includeInactive: Boolean) = JsonObject().apply {
        val tabs = data["subscriberTabs"].asJsonObject[subscriberId]?.asJsonArray ?: JsonArray()
        add("tabs", JsonArray().apply {
            tabs.filter { includeInactive || it.asJsonObject["isActive"].asBoolean }.forEach { add(it) }
        })
    }
}
