package utils;

/**
 * The type of PlayerActivity's shared ioScheduler field, which DispatchTask reads before it
 * scrolls the player screen.
 */
public class PlayerStateCache {
}
