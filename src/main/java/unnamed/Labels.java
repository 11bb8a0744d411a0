/*
 * Holds the fixed Romanian interface texts as public string constants that the panels, listeners
 * and totals use directly for dialog titles, messages and captions. Nothing is loaded at run time,
 * so changing a text means changing its constant here.
 */
package unnamed;

/**
 * Textele interfetei.
 */
public final class Labels
{
	public static final String actiuni = "Actiuni";
	public static final String adauga = "Adauga";
	public static final String adaugamStoculInReteta = "Adaugam stocul in reteta?";
	public static final String alegetiUnClient = "Alegeti un client";
	public static final String atentie = "Atentie";
	/**
	 * Prefixed to the product name as the prompt of the quantity dialog opened by a double-click
	 * on a preorder line.
	 */
	public static final String cantitate = "Cantitate";
	public static final String comanda = "Comanda";
	/**
	 * Shown, with nuPotContinua as title, when lines are marked while no order is loaded.
	 */
	public static final String comandaGoala = "Nu este aleasa nicio comanda";
	public static final String confirmare = "Confirmare";
	public static final String drepturiInsuficienteManage = "Nu aveti drepturi de administrare";
	public static final String eroare = "Eroare";
	public static final String existaUnProdusCuAcestNume = "Exista deja un produs cu acest nume";
	public static final String factura = "Factura";
	public static final String folosireInRetete = "Folosire in retete";
	public static final String nuPotContinua = "Nu pot continua";
	public static final String operatieEsuata = "Operatie esuata";
	public static final String precomanda = "Precomanda";
	public static final String pret = "Pret";
	public static final String produs = "Produs";
	public static final String produse = "Produse";
	public static final String stergemStocul = "Stergem stocul?";
	public static final String total = "Total";
	public static final String transformamInMarfa = "Transformam in marfa?";
	public static final String transformamInReteta = "Transformam in reteta?";
	public static final String valoare = "Valoare";
}
