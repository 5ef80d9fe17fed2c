package so.ttq.v4.domain;

/**
 * Reply of a save/bind call; callers only take its arrival as success. Parsed by Gson.
 */
public class BindState {
}
