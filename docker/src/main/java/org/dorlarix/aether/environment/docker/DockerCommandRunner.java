package org.dorlarix.aether.environment.docker;

import java.util.List;

import org.dorlarix.lang.Promise;

/**
 * Abstraction for running Docker CLI commands.
 */
public interface DockerCommandRunner {

    /**
     * Execute a Docker CLI command and return the output.
     *
     * @param args command arguments (e.g., "docker", "exec", ...)
     *
     * @return process output as string
     */
    Promise<String> execute(List<String> args);
}
