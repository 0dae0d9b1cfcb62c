/*
 * Solver variable record that tracks the ArrayRow objects referring to it as clients, along with
 * index, value, type and bookkeeping fields. updateClients hands the variable's new value to every
 * client row, and detachFrom asks each client to remove a given row; both then empty the client
 * list. reset returns the fields to their starting state so the object can be used again.
 */
package solver;

import java.util.Arrays;

final public class SolverVariable
{
	/**
	 * -1 marks an index as unset, as reset also sets it.
	 */
	public int leftIndex = -1;
	public int rightIndex = -1;
	public float constant;
	public int type;

	/**
	 * Only the first clientCount entries are live; the array grows by doubling.
	 */
	public ArrayRow clients[] = new ArrayRow[16];
	public int clientCount = 0;

	public int usage = 0;

	public boolean isBasic = false;
	public boolean dirty;
	public int version = 0;

	public float weights1[] = new float[9];
	public float weights2[] = new float[9];

	@Override public String toString()
	{
		StringBuilder result = new StringBuilder()
				  .append(leftIndex);
		return result.toString();
	}
	public SolverVariable(int type)
	{
		this.type = type;
	}
	public final void addClient(ArrayRow row)
	{
		// A row already present is ignored, compared by identity, so each row appears once; the
		// 17th distinct row grows the array from 16 to 32 slots.
		for (int i = 0; i < clientCount; i++)
			if (clients[i] == row)
				return;
		if (clientCount >= clients.length)
			clients = Arrays.copyOf(clients, clients.length*2);
		clients[clientCount] = row;
		clientCount++;
	}
	public final void removeClient(ArrayRow row)
	{
		for (int i = 0; i < clientCount; i++)
		{
			if (clients[i] != row)
				continue;
			// Shifts later rows left one place, keeping their order; a row not in the list leaves
			// it unchanged.
			int j = i;
			while (j < clientCount-1)
				clients[j] = clients[++j];
			clientCount--;
			return;
		}
	}
	public final void reset()
	{
		// reset sets type 5, not the type given to the constructor.
		type = 5;
		leftIndex = -1;
		isBasic = false;
		constant = 0;
		usage = 0;
		rightIndex = -1;
		// Client slots are nulled before the count is cleared, so the rows are no longer
		// referenced.
		for (int i = 0; i < clientCount; i++)
			clients[i] = null;
		clientCount = 0;
		dirty = false;
		version = 0;
		Arrays.fill(weights2, 0);

	}

	public final void updateClients(LinearSystem system, float value)
	{
		constant = value;
		isBasic = true;
		rightIndex = -1;
		// The loop bound is the count at entry, and the client list is emptied once every client
		// has been updated.
		for (int i = 0, count = clientCount; i < count; i++)
			clients[i].updateFromSystem(system, this, false);
		clientCount = 0;
	}
	public final void detachFrom(LinearSystem system, ArrayRow row)
	{
		for (int i = 0, count = clientCount; i < count; i++)
			clients[i].removeFromRow(system, row, false);
		clientCount = 0;
	}

}
