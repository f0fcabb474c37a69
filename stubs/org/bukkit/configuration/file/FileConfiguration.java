// Stand-in for the Bukkit API (not served by Maven Central): only what this plugin and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's top-level values, falling back to a defaults file for keys it lacks. */
public abstract class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Either file may be null: it then holds no values. */
	protected FileConfiguration(URL file, URL defaults) {
		this.values = load(file);
		this.defaults = load(defaults);
	}

	private static Map<String, Object> load(URL url) {
		if (url == null) {
			return Collections.emptyMap();
		}
		try (InputStream in = url.openStream()) {
			Map<String, Object> yml = new Yaml().load(in);
			return yml == null ? Collections.<String, Object>emptyMap() : yml;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path) {
		// Only top-level keys: Bukkit splits a path on dots, this stub does not.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}

	public FileConfigurationOptions options() {
		return options;
	}
}
