package unnamed;

/** StrUtil under the name ProxyConfig, ApiService and OaidProvider give it. */
public class StringUtil extends StrUtil {
}
