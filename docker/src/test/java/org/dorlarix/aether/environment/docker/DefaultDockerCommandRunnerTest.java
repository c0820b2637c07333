package org.dorlarix.aether.environment.docker;

import java.util.List;

import org.junit.jupiter.api.Test;

import org.dorlarix.lang.Result;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DefaultDockerCommandRunnerTest {
    private final DockerCommandRunner runner = DefaultDockerCommandRunner.defaultDockerCommandRunner();

    @Test
    void resolvesWithStandardOutput() {
        var result = runner.execute(List.of("sh", "-c", "echo one; echo two")).await();
        assertEquals(Result.success("one\ntwo\n"), result);
    }

    @Test
    void failsWithExitCodeAndStandardError() {
        var result = runner.execute(List.of("sh", "-c", "echo broken >&2; exit 3")).await();
        var message = assertInstanceOf(Result.Failure.class, result).cause().message();
        assertTrue(message.contains("exited with 3") && message.contains("broken"), message);
    }

    @Test
    void failsWhenTheProgramCannotStart() {
        var result = runner.execute(List.of("no-such-program-here")).await();
        var message = assertInstanceOf(Result.Failure.class, result).cause().message();
        assertTrue(message.startsWith("Cannot start"), message);
    }
}
