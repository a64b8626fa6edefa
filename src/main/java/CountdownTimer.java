// Game clock measured in milliseconds.
public final class CountdownTimer {

	// When set, tick() does not advance the clock.
	private boolean paused = false;
	// Milliseconds accumulated while running.
	private long elapsedMillis;
	// Wall-clock time of the last tick.
	private long lastTickMillis;
	// Total countdown duration in milliseconds.
	public long duration;

	// Constructor; the timer starts with the paused flag set.
	// Param: totalSec — total countdown duration in seconds
	// Param: running — not used
	public CountdownTimer(int totalSec, boolean running) {
		// The multiply is int arithmetic and is widened to long only afterwards, so totalSec must
		// stay below 2,147,484 to fit; 90 seconds gives 90000.
		duration = totalSec * 1000;
		paused = true;
		elapsedMillis = 0L;
		// The timer starts paused and resume() resets this baseline, so time before the first
		// resume is never counted.
		lastTickMillis = System.currentTimeMillis();
	}

	// Sets the paused flag, so the clock stops advancing.
	public final void pause() {
		paused = true;
	}

	// Check whether the paused flag is set.
	// Returns true if paused
	public final boolean isPaused() {
		return paused;
	}

	// Check whether the countdown has reached zero.
	//
	// Returns: true if countdown is finished
	public final boolean isExpired() {
		if (elapsedMillis >= duration) {
			return true;
		}
		return false;
	}

	// Clears the paused flag and restarts tick timing from now.
	public final void resume() {
		paused = false;
		// Moving the tick baseline to now keeps the whole paused interval out of the next tick's
		// delta.
		lastTickMillis = System.currentTimeMillis();
	}

	// Advance the countdown according to wall-clock time.
	// Must be called periodically from the game loop.
	public final void tick() {
		if (paused) {
			return;
		}
		// This check runs before the add, so elapsedMillis can pass duration by up to one tick
		// interval.
		if (isExpired()) {
			// nothing left on the clock
			return;
		}
		long now = System.currentTimeMillis();
		elapsedMillis += now - lastTickMillis;
		lastTickMillis = now;
	}

	// Set the elapsed time to the given seconds and set the paused flag.
	// Param: newSeconds — new elapsed time in seconds
	public final void restart(long newSeconds) {
		paused = true;
		// This multiply is long arithmetic, so large values do not wrap here.
		elapsedMillis = newSeconds * 1000;
		lastTickMillis = System.currentTimeMillis();
	}

	// Get the elapsed time in whole seconds.
	public final long getSeconds() {
		// Integer division truncates, so 2999 ms reads as 2.
		return elapsedMillis / 1000;
	}
}
