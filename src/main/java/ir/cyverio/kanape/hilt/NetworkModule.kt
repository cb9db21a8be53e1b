/*
 * Hilt module in the singleton component that supplies one shared instance each of the font
 * ViewPump and the HTTP stack. Gson feeds its converter factory, and the logging interceptor and
 * context feed the OkHttpClient. Both then feed Retrofit, which builds AppService.
 * AppKanape.onCreate must already have run, because the client reads Hawk and Retrofit reads the
 * app instance.
 */
package ir.cyverio.kanape.hilt

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import ir.cyverio.kanape.AppKanape
import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.AppService

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Singleton
    @Provides
    fun provideCalligraphyDefaultConfig(): ViewPump {
        // Views inflated through a ViewPump-wrapped context use this font unless their fontPath
        // attribute names another one.
        return ViewPump.builder()
            .addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/IRANSansWeb_Medium.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
                )
            )
            .build()
    }

    @Singleton
    @Provides
    fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC logs only the request and response lines with sizes and timings, not headers or
        // bodies, so the token header stays out of the log.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    @Singleton
    @Provides
    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * Every request carries the stored TOKEN as x-auth-token once the user has logged in.
     */
    @Singleton
    @Provides
    fun okHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor, context: Context): OkHttpClient {
        // The token is read from Hawk on every request, so logging in or out takes effect without
        // rebuilding the client. This header interceptor runs before the logging one.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = Hawk.get<String>("TOKEN")
                val request = chain.request()
                chain.proceed(
                    if (token != null) request.newBuilder().header("x-auth-token", token).build()
                    else request
                )
            }
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Singleton
    @Provides
    fun gson(): Gson {
        return GsonBuilder().create()
    }

    @Singleton
    @Provides
    fun gsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * The base URL is the system property kanape.base_url when set, else R.string.base_url.
     * Scalars comes first so the JSON String bodies the app builds go out as they are.
     */
    @Singleton
    @Provides
    fun getRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        // Retrofit rejects a base URL that does not end in a slash, so both the property and the
        // resource must end with one.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("kanape.base_url") ?: AppKanape.getInstance().getString(R.string.base_url))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @Provides
    fun provideAppService(retrofit: Retrofit): AppService {
        return retrofit.create(AppService::class.java)
    }
}
