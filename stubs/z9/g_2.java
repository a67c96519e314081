// Stand-in for firebase-config's ConfigGetParameterHandler (not served), under the obfuscated name app/remoteconfig2 holds; no member is called.
package z9;

public class g_2 {
}
