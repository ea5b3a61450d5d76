/*
 * Hands Extra's scheme map a new ExtraTupleScheme on every call.
 */
package cn.quadetra.miliantc.beens;

import org.apache.thrift.scheme.SchemeFactory;

class ExtraTupleSchemeFactory implements SchemeFactory {
	public ExtraTupleScheme getScheme() {
		return new ExtraTupleScheme();
	}
}
