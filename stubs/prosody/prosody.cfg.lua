-- Stand-in XMPP server for the app's backend, which cannot be had: Debian's prosody on loopback.
-- backend.Xmpp starts it with PROSODY_DATA (data dir), PROSODY_PORT (c2s port) and PROSODY_PLUGINS (this dir) set.
data_path = ENV_PROSODY_DATA
pidfile = ENV_PROSODY_DATA .. "/prosody.pid"
plugin_paths = { ENV_PROSODY_PLUGINS }
run_as_root = true
daemonize = false
interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_PROSODY_PORT) }
s2s_ports = {}
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
certificates = ENV_PROSODY_DATA
log = { warn = "*console" }
modules_enabled = { "roster", "legacyauth", "saslauth", "disco", "presence", "message", "iq", "offline", "ping", "bare_from" }
modules_disabled = { "s2s", "tls", "posix" }
VirtualHost "localhost"
