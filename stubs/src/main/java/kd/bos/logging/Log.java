package kd.bos.logging;

// kd.bos stand-in: the plugins keep a log but write nothing to it.
public interface Log {
}
