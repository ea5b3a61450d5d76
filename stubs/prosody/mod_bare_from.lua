-- Stand-in XMPP server for the app's backend, which cannot be had: messages that c2s users send
-- go out from their bare JID (<uid>@localhost), which is what the app's MessageParser reads.
local jid_bare = require "util.jid".bare;
local function strip(event)
	if event.origin.type == "c2s" and event.stanza.attr.from then
		event.stanza.attr.from = jid_bare(event.stanza.attr.from);
	end
end
module:hook("pre-message/bare", strip, 1000);
module:hook("pre-message/full", strip, 1000);
module:hook("pre-message/host", strip, 1000);
