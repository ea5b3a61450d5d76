/*
 * Hands Extra's scheme map a new ExtraStandardScheme on every call.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class ExtraStandardSchemeFactory implements SchemeFactory {
	public ExtraStandardScheme getScheme() {
		return new ExtraStandardScheme();
	}
}
