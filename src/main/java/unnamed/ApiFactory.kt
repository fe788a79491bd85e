/*
 * Each create() call builds a new Retrofit with the Gson converter, pointed at baseUrl(), and
 * returns an AppApiService from it.
 */
package unnamed

import com.ralvitec.animal.mmgcyfyq.network.AppApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the service of a backend; type 1 is the app's own, the only one there is. */
class ApiFactory(private val type: Int) {

    fun create(): AppApiService = Retrofit.Builder()
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AppApiService::class.java)

    companion object {
        /** The backend's address: the api.base.url setting, this machine's port 8080 without one. */
        fun baseUrl(): String = System.getProperty("api.base.url", "http://localhost:8080/")
    }
}
