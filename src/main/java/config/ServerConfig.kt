package config

/**
 * 服务配置: the one server address every request goes to, chosen at start-up by
 * AppEnvironmentInitializer (and switched by the environment page), and the WeChat original id.
 */
object ServerConfig {
    var baseUrl: String = ""
    var wxOriginalId: String = ""
}
