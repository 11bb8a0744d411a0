/*
 * Immutable category record holding an id, a name, a VAT id (read through getIdTva) and a section
 * id, all set once by the constructor.
 */
package ro.atreides.nomenclatura;

public final class Categorie
{
	public final int id;
	public final String name;
	private final int idTva;
	public final int idSectie;

	public Categorie(int id, String name, int idTva, int idSectie)
	{
		this.id = id;
		this.name = name;
		this.idTva = idTva;
		this.idSectie = idSectie;
	}

	public int getIdTva() { return idTva; }
}
