package unnamed;

/** PrefStore under the name ProxyConfig, ApiService and OaidProvider give it. */
public class SpCache extends PrefStore {
}
