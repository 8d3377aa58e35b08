/*
 * Maps an enum to a varchar column by its constant name. nullSafeGet reads the column and resolves
 * it with Enum.valueOf, while nullSafeSet writes name(). Enum constants are immutable singletons,
 * so deepCopy, disassemble, assemble and replace pass the value through unchanged. Each subclass
 * supplies the enum class through a no-argument constructor.
 */
package com.valdador.plugin.efaktura.model;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * Hibernate type that stores an enum by its name in a varchar column; null stays null. The
 * entities name the concrete subclasses in their @Type strings.
 */
public abstract class EnumNameUserType<E extends Enum<E>> implements UserType {

	private final Class<E> enumClass;

	protected EnumNameUserType(Class<E> enumClass) {
		this.enumClass = enumClass;
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class<E> returnedClass() {
		return enumClass;
	}

	@Override
	public boolean equals(Object x, Object y) {
		return Objects.equals(x, y);
	}

	@Override
	public int hashCode(Object x) {
		return Objects.hashCode(x);
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String name = rs.getString(names[0]);
		// Enum.valueOf matches case-sensitively and throws IllegalArgumentException when the
		// stored text names no constant, as happens after a constant is renamed.
		return name == null ? null : Enum.valueOf(enumClass, name);
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		if (value == null) {
			st.setNull(index, Types.VARCHAR);
		} else {
			// name(), not toString(), is stored, so an overridden toString never changes what gets
			// written.
			st.setString(index, ((Enum<?>) value).name());
		}
	}

	@Override
	public Object deepCopy(Object value) {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) {
		// Every enum is Serializable, so this cast holds for any value of E and for null.
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
