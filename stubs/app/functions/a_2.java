// Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name: a no-argument callback returning Unit.
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Unit> {
}
