package unnamed;

/*
 * Stand-ins for the types of the closed app-log SDK that AppLogApi and EventInterceptor name:
 * AppLogApi is an interface, so it only needs the types to exist.
 */

interface ActivityListener {
}

interface AppInfoProvider {
}

interface AppSettings {
}

interface CachedConfig {
}

interface ConfigListener {
}

interface DataProvider {
}

interface EventCallback {
}

interface EventFilter {
}

interface EventSubscriber {
}

interface JsonSink {
}

interface LogEncryptor {
}

interface NetworkCallback {
}

interface NetworkClient {
}

interface NetworkInfo {
}

interface OneIdBinder {
}

interface RemoteConfig {
}

interface StatsConfig {
}

interface TestGroup {
}

interface UserProfile {
}

/** What an interceptor makes of an event. */
enum EventResult { KEEP, DROP }
