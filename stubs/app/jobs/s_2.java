// Stand-in for datatransport's WorkScheduler under its obfuscated name (schedules the next upload attempt).
package app.jobs;

public interface s_2 {
}
