// Superclass of the game clock (CountdownTimer); it adds nothing of its own.
public abstract class TimerBase {
}
