/*
 * Static helpers that subscribe an adapter-wrapped observable to a source, mix a string hash with
 * a seed and multiplier, and name status codes.
 */
package app.account.di;

import observers.ObserverAdapter;
import reactive.Observable;
import sources.ObservableSource;

public final class Helpers {

    // Wraps the observable in an adapter and subscribes that adapter to the source.
    public static ObserverAdapter subscribe(Observable observable, ObservableSource observableSource) {
        ObserverAdapter adapter = new ObserverAdapter<>(observable);
        observableSource.subscribe(adapter);
        return adapter;
    }

    /**
     * Example: hashCode 10, seed 5, multiplier 3 gives (10 + 5) * 3 = 45; large values wrap in int
     * arithmetic.
     */
    public static int combineHash(String text, int seed, int multiplier) {
        return (text.hashCode() + seed) * multiplier;
    }

    /**
     * Any code other than 1, 2 or 3 yields the four-letter text "null", not a null reference.
     */
    public static String toStatusName(int code) {
        if (code == 1) return "OK";
        else if(code == 2) return "BAD_CONFIG";
        else if(code == 3) return "AUTH_ERROR";
        else return "null";
    }
}
