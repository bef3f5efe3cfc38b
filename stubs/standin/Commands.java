// The launcher's commands that later parts of the stand-in add (screens, commands, energy).
package standin;

import java.io.PrintStream;

class Commands {
	static boolean run(String[] a, String line, PrintStream out) {
		return false;
	}
}
