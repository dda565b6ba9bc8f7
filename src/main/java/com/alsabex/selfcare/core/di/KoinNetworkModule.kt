/*
 * Wires the app's HTTP stack into Koin: certificate pins, a platform trust manager, a shared
 * User-Agent string, the interceptors and authenticators, and the OkHttp clients and Retrofit
 * builders built on them. One "default" client holds the timeouts, the common interceptors and the
 * conditional pinning. Each named client copies it with newBuilder(), so its own interceptors run
 * after the inherited ones, and it sets its own authenticator. Factories give a new object on each
 * get(), but the clients are singles, so the interceptors they capture are made once.
 */
package com.alsabex.selfcare.core.di

import app.auth.AuthInterceptor
import app.auth.SessionHeaderInterceptor
import app.auth.TokenAuthenticator
import app.auth.UserAgentInterceptor
import app.authenticator.SimpleAuthenticator
import app.config.EnvironmentConfig
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import appcontext.AppContextHolder
import app.flags.BackendAbTestFlags
import app.flags.RemoteConfigProxyFactory
import app.insurance.data.CredentialsPreferences
import app.logging.LoggingInterceptor
import app.login.network.HeaderInterceptor
import app.login.network.MockPathInterceptor
import featureflags.Category
import app.network.PassthroughInterceptor
import app.network2.DeviceIdInterceptor
import app.urls.ConditionalInterceptor
import app.urls.ContextInterceptor
import app.urls.RedirectInterceptor
import app.urls.ResponseInterceptor
import app.urls.TokenRefreshAuthenticator
import com.alsabex.modules.login.api.service.VersionLocaleInterceptor
import app.flags3.ChuckerFlags
import featureflags.CategoryInvocationHandler
import featureflags.FeatureFlags
import featureflags.SharedPreferencesStore
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val networkModule = module {
    // ────────────── CertificatePinner ──────────────
    factory {
        // Pins are only enforced when the default client applies this pinner, which it does for
        // the production base URL alone; each host pattern may list several pins, and a match on
        // any one of them passes.
        CertificatePinner.Builder().apply {
            add("*.mobile-one.example", "sha256/aCdH+LpiG4fN07wpXtXKvOciocDANj0daLOJKNJ4fx4=")
            add("*.mobile-one.example", "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=")
            add("*.mobile-two.example", "sha256/amMeV6gb9QNx0Zf7FtJ19Wa/t2B7KpCF/1n2Js3UuSU=")
            add("*.mobile-two.example", "sha256/aCdH+LpiG4fN07wpXtXKvOciocDANj0daLOJKNJ4fx4=")
            add("*.mobile-two.example", "sha256/K87oWBWM9UZfyddvDfoxL+8lpNyoUB2ptGtn0fv6G2Q=")
            add("mobile-one.example", "sha256/aCdH+LpiG4fN07wpXtXKvOciocDANj0daLOJKNJ4fx4=")
            add("mobile-two.example", "sha256/aCdH+LpiG4fN07wpXtXKvOciocDANj0daLOJKNJ4fx4=")
        }.build()
    }
    factory<javax.net.ssl.X509TrustManager> {
        val trustManagerFactory = javax.net.ssl.TrustManagerFactory.getInstance(
            javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()
        )
        // Passing a null KeyStore makes the factory fall back to the platform's default trust
        // store; first() throws if no X509TrustManager is returned.
        trustManagerFactory.init(null as java.security.KeyStore?)
        trustManagerFactory.trustManagers.filterIsInstance<javax.net.ssl.X509TrustManager>().first()
    } bind javax.net.ssl.TrustManager::class

    // ────────────── User-Agent ──────────────
    single(named("User-Agent")) {
        // Built once because this is a single, so the Android release, model and locale are those
        // at first resolution; e.g. release 14 in locale zh_TW gives "selfcare/6.71.0-TW
        // Android/14 <model>/zh_TW".
        val userAgent =
            "selfcare/6.71.0-TW " +
                    "Android/${android.os.Build.VERSION.RELEASE} " +
                    "${android.os.Build.MODEL}/${Locale.getDefault()}"
        userAgent
    }

    // ────────────── 基礎 Interceptors ──────────────
    factory { SessionHeaderInterceptor(get(named("User-Agent")), get()) }
    // Takes the same named User-Agent string as the session header interceptor above.
    factory { UserAgentInterceptor(get(named("User-Agent")), get()) }
    factory { VersionLocaleInterceptor("tw", get()) }

    factory {
        HeaderInterceptor(
            RemoteConfigProxyFactory.createProxy(
                BackendAbTestFlags::class.java
            )
        )
    }

    factory { DeviceIdInterceptor(get()) }

    factory {
        app.urls.UrlConfigProvider(get())
    }

    // Mocking is switched off here regardless of stored credentials.
    factory { MockPathInterceptor(get<CredentialsPreferences>(), mockEnabled = false) }

    factory {
        app.logging.LoggingInterceptor()
    }

    // ────────────── AuthInterceptor ──────────────
    factory {
        app.auth.AuthInterceptor(
            context = get(),
            credentialsPreferences = get(),
            remoteConfig = get()
        )
    }

    // ────────────── 其他 Interceptors ──────────────
    factory {
        HttpLoggingInterceptor().apply {
            // NONE logs nothing, even though the three derived clients add this interceptor.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
    single {
        val category = ChuckerFlags::class.java.getAnnotation(Category::class.java)
        // Fails fast with IllegalArgumentException, since the proxy below needs an interface and
        // the category to choose its preferences store.
        require(ChuckerFlags::class.java.isInterface && category != null) {
            "Class ${ChuckerFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // Every ChuckerFlags call goes to the invocation handler, backed by the category's
        // SharedPreferences.
        val chuckerFlags = Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(ChuckerFlags::class.java),
            CategoryInvocationHandler(
                SharedPreferencesStore(AppContextHolder.context, category),
                ChuckerFlags::class.java.simpleName
            )
        ) as ChuckerFlags
        // Both values are read but not passed on to the interceptor
        androidContext()
        chuckerFlags.isHttpInspectorEnabled
        PassthroughInterceptor(androidContext(), null, null, null, null, 0)
    }
    factory { ContextInterceptor(androidContext()) }
    factory { ConditionalInterceptor() }
    factory { RedirectInterceptor() }
    factory { ResponseInterceptor() }

    // ────────────── Authenticators ──────────────
    single {
        // loginApi is resolved lazily, only when the authenticator first uses it, not when this
        // single is created.
        TokenAuthenticator(
            context = get(),
            credentialsPreferences = get(),
            loginApi = lazy { get() },
            builder = get()
        )
    }

    // Same deferred login API as above, but this one takes the User-Agent interceptor instead of a
    // Retrofit builder.
    single {
        TokenRefreshAuthenticator(
            context = get(),
            credentialsPreferences = get(),
            loginApi = lazy { get() },
            userAgentInterceptor = get()
        )
    }

    single { SimpleAuthenticator() }

    // ────────────── 不同類型的 OkHttpClient ──────────────
    single(named("default")) {
        val envConfig = get<EnvironmentConfig>()

        // Builder order is the order requests pass through: these interceptors run before any
        // added by the derived clients; connect waits 5 s, reads 45 s.
        OkHttpClient.Builder()
            .readTimeout(45, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(get<VersionLocaleInterceptor>())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<DeviceIdInterceptor>())
            .addInterceptor(get<AuthInterceptor>())
            .addInterceptor(get<MockPathInterceptor>())
            .apply {
                // The flag is read once, when this single is first built, so a later change needs
                // a new client.
                if (FeatureFlags.FeatureFlagsProvider.create().isConditionalInterceptorEnabled()) {
                    addInterceptor(get<ConditionalInterceptor>())
                }
            }
            .apply {
                // An exact case-insensitive match is required, so a base URL differing by even a
                // trailing slash skips pinning.
                val isProd = envConfig.baseUrl.equals(envConfig.prodUri, ignoreCase = true)
                if (isProd) {
                    certificatePinner(get<CertificatePinner>())
                }
            }
            .apply { addInterceptor(get<LoggingInterceptor>()) }
            .build()
    }

    single(named("api_client")) {
        // Inherits timeouts, pinner and the default interceptors, then adds its own;
        // TokenAuthenticator is asked for new credentials on 401 responses.
        get<OkHttpClient>(named("default")).newBuilder()
            .addInterceptor(get<SessionHeaderInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .authenticator(get<TokenAuthenticator>())
            .addInterceptor(get<ResponseInterceptor>())
            .build()
    }

    single(named("redirect_client")) {
        // Same as api_client but with SimpleAuthenticator and without the response interceptor.
        get<OkHttpClient>(named("default")).newBuilder()
            .addInterceptor(get<SessionHeaderInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .authenticator(get<SimpleAuthenticator>())
            .build()
    }

    single(named("api_client_with_caching")) {
        // The only client given the shared disk cache below; 401s go to TokenRefreshAuthenticator.
        get<OkHttpClient>(named("default")).newBuilder()
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<ContextInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .authenticator(get<TokenRefreshAuthenticator>())
            .cache(get())
            .build()
    }

    single(named("legacy_client")) {
        // Differs from the caching client by using the redirect interceptor in place of the
        // context interceptor, adding the response interceptor and having no cache.
        get<OkHttpClient>(named("default")).newBuilder()
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<RedirectInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .authenticator(get<TokenRefreshAuthenticator>())
            .addInterceptor(get<ResponseInterceptor>())
            .build()
    }

    // The builder the other modules' Retrofits start from, a new one for each: they add their own
    // client, base URL and converter.
    factory { Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()) }

    // The API client every Retrofit interface is created from, on the configured base URL.
    single(named("base")) {
        // Requests pass through the default chain, then the session header, logging and response
        // interceptors; bodies are converted with the injected Gson.
        Retrofit.Builder()
            .baseUrl(get<EnvironmentConfig>().baseUrl)
            .client(get<OkHttpClient>(named("api_client")))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    // ────────────── Cache ──────────────
    single {
        // 10 × 1024 × 1024 = 10,485,760 bytes in the app cache directory, shared by every
        // get<Cache>() since this is a single.
        Cache(
            directory = androidContext().cacheDir,
            maxSize = 10L * 1024L * 1024L
        )
    }
}
