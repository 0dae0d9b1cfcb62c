/*
 * A Lombok-generated data holder that pairs a nullable id with a list position.
 */
package ui.text;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public final class OptionClick {
	public Long id;
	public int position;
}
