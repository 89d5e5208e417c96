package de.dorrorio.jsurfer.plugins.surferShuffle.Generador;

import de.dorrorio.jsurfer.plugins.surferShuffle.librerias.JsurferException;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Circular list over laLista. Public positions are 1-based, and one element, elEspecial, is marked
 * special. Rotations build new lists and leave this one unchanged.
 */
public class ListaRotable implements List {
	// Constructores
	public ListaRotable(Object[] losObjetos) {
		// Constructor desde un arreglo
		laLista = new Vector();
		for (int i = 0; i < losObjetos.length; i++)
			this.add(losObjetos[i]);
	}
	public ListaRotable(){
		laLista = new Vector();
	}
	public ListaRotable(Object unObjeto){
		laLista = new Vector();
		this.add(unObjeto);
	}
	public ListaRotable(Collection unaColeccion){
		// Constructor de copia desde una colección
		Iterator iteradorColeccion = unaColeccion.iterator();
		laLista= new Vector();
		while(iteradorColeccion.hasNext()){
			this.add(iteradorColeccion.next());
		}
		
	}
	public  ListaRotable (ListaRotable otraListaRotable) {
		// Constructor de copia desde otra ListaRotable, conservando el especial
		Iterator iteradorColeccion = otraListaRotable.iterator();
		Object elObjeto;
		laLista = new Vector(); 
		while(iteradorColeccion.hasNext()){
			elObjeto=iteradorColeccion.next();
			// The first add() makes the first element special. A later match here overrides it, so
			// the source's special survives the copy.
			if (otraListaRotable.elEspecial != null && otraListaRotable.elEspecial.equals(elObjeto))
				this.elEspecial = elObjeto;
			this.add(elObjeto);
		}
	}
	public ListaRotable(int unaCantidadElementos){
		laLista = new Vector();
		for(int i=0; i<unaCantidadElementos;i++){
			// Elements are Integer 1..unaCantidadElementos. Zero or a negative count gives an
			// empty list.
			Integer unElemento = new Integer(i+1);
			this.add(unElemento);
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// Constructor de copia
		return new ListaRotable(this);
	}
	public boolean equals(Object otroObjeto){
		boolean ret=false;
		if (otroObjeto instanceof ListaRotable){
			ListaRotable otraListaRotable= (ListaRotable) otroObjeto;
			ret= this.laLista.equals(otraListaRotable.laLista);
			ret=ret& java.util.Objects.equals(this.elEspecial, otraListaRotable.elEspecial);
		}
		return ret;
	}
	public int hashCode(){
		return laLista.hashCode();
	}
	
	/**
	 * Accesores del Especial
	 */
	protected Object elEspecial;
	protected int id;
	public void setEspecial(int unOrden){
		// unOrden is 1-based, so setEspecial(1) marks get(0).
		this.elEspecial = this.get(unOrden-1);
	}
	public int getEspecial(){
		// Gives 0 when the special is not in the list.
		return this.indexOf(elEspecial)+1;
	}
	
	/**
	 * Rotaciones básicas
	 */
	public void setOrden(int unOrden) throws JsurferException{
		// El jugador Nro unOrden es el Especial
		ListaRotable elOrdenJugadores= this.getListaRotada(-1*(unOrden-1));
		elEspecial = elOrdenJugadores.get(0);
	}
	public int getOrden() throws JsurferException{
		// El especial requiere que Espec sea el jugador UNO
		ListaRotable elOrdenJugadores= this.getListaSegun(elEspecial);
		// Inverse of setOrden. For [A,B,C,D] with special D, the walk from D is [D,A,B,C], so A
		// sits at 2.
		int ret = elOrdenJugadores.indexOf(this.get(0))+1;
		return ret;
	}
	public Object getObjetoALaDerecha(Object unObjeto){
		// Wraps from the last index to 0. Lookup uses the first equal element. An object not in
		// the list gives -1, so the first element is returned.
		int i=this.indexOf(unObjeto);
		Object elObjetoALaDerecha;
		if (i==this.size()-1)
			elObjetoALaDerecha=this.get(0);
		else
			elObjetoALaDerecha=this.get(i+1);
		return elObjetoALaDerecha;
	}
	public Object getObjetoALaIzquierda(Object unObjeto){
		int i=this.indexOf(unObjeto);
		Object elObjetoALaIzquierda;
		// Wraps from index 0 to the last element.
		if (i==0)
			elObjetoALaIzquierda=this.get(this.size()-1);
		else
			elObjetoALaIzquierda=this.get(i-1);
		return elObjetoALaIzquierda;
	}
	public ListaRotable getListaSegun(Object unObjeto) throws JsurferException{
		// Same subclass type as this.
		ListaRotable ret = this.getNewInstance();
		if (!this.contains(unObjeto))
			throw new JsurferException("La lista "+ this+" no contiene "+unObjeto);
		// armo uno a uno desde unObjeto hacia la derecha
		Object elObjetoActual=unObjeto;
		// do-while adds unObjeto before the stop test, so a one-element list yields that element
		// once. With equal elements the walk stops at the first repeat, and the result then holds
		// fewer elements.
		do {
			ret.add(elObjetoActual);
			elObjetoActual=this.getObjetoALaDerecha(elObjetoActual);
		} 
		while (! elObjetoActual.equals(unObjeto));
		ret.elEspecial=this.elEspecial;
		return ret;
	}
	public ListaRotable invertir(){
		// invierte el orden del ListaRotable
		ListaRotable ret = this.getNewInstance();
		// Reversed copy; the special keeps pointing at the same object.
		for (int i=this.size()-1; i>=0;i--)
			ret.add(this.get(i));
		ret.elEspecial=this.elEspecial;
		return ret;
	}
	public Object getPosicion(int unaPosicion){
		// Es el orden segun la indizacion de un vector pero indexado desde uno en vez de indexado desde cero
		return this.get(unaPosicion-1);
	}
	public int getOrden(Object unObjeto){
		return this.indexOf(unObjeto)+1;
	}
	
	/*
	 * Protected
	 */
	protected ListaRotable getNewInstance(){
		// para obtener una nueva instancia del mismo tipo de la subclase
		return new ListaRotable();
	}
	public ListaRotable getListaRotada(int unNumero) throws JsurferException{
		// Genera una copia y la rota tomando el primer elemento como partida
		ListaRotable ret;
		// An empty list fails here, before any rotation.
		Object primerUsuarioLista=this.get(0);
		
		// permite negativos
		while(unNumero!=0){
			// One neighbour per step, with no modulo, so the cost grows with |unNumero|. For
			// [A,B,C], 1 gives [B,C,A] and -1 gives [C,A,B].
			if (unNumero>0){
				primerUsuarioLista=this.getObjetoALaDerecha(primerUsuarioLista);
				unNumero--;
			}
			else{
				unNumero++;
				primerUsuarioLista=this.getObjetoALaIzquierda(primerUsuarioLista);
			}
		}
		ret= this.getListaSegun(primerUsuarioLista);
		return ret;
	}
	/*
	 * Funciones de lista comun
	 */
	private boolean estaOrdenada=false;
	protected List laLista;
	/**
	 * Ordena la lista
	 */
	public void normalizar(){
		// Sorts in place, so elements must be mutually Comparable. The flag skips re-sorting; only
		// add, addAll and clear reset it.
		if (!(estaOrdenada))
			Collections.sort(this.laLista);
		estaOrdenada = true;
	}
	public boolean estaOrdenada(){
		return estaOrdenada;
	}
	

	/* (non-Javadoc)
	 * @see java.util.List#size()
	 */
	public int size() {
		return laLista.size();
	}
	/* (non-Javadoc)
	 * @see java.util.List#clear()
	 */
	public void clear() {
		laLista.clear();
		estaOrdenada = false;
	}

	/* (non-Javadoc)
	 * @see java.util.List#isEmpty()
	 */
	public boolean isEmpty() {
		
		return laLista.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.util.List#toArray()
	 */
	public Object[] toArray() {
		
		return laLista.toArray();
	}

	/* (non-Javadoc)
	 * @see java.util.List#get(int)
	 */
	public Object get(int index) {
		
		return laLista.get(index);
	}

	/* (non-Javadoc)
	 * @see java.util.List#remove(int)
	 */
	public Object remove(int index) {
		
		return laLista.remove(index);
	}

	/* (non-Javadoc)
	 * @see java.util.List#add(int, java.lang.Object)
	 */
	public void add(int index, Object element) {
		
		laLista.add(index, element);
		estaOrdenada = false;
	}

	/* (non-Javadoc)
	 * @see java.util.List#indexOf(java.lang.Object)
	 */
	public int indexOf(Object o) {
		
		return laLista.indexOf(o);
	}

	/* (non-Javadoc)
	 * @see java.util.List#lastIndexOf(java.lang.Object)
	 */
	public int lastIndexOf(Object o) {
		
		return laLista.lastIndexOf(o);
	}

	/* (non-Javadoc)
	 * @see java.util.List#add(java.lang.Object)
	 */
	public boolean add(Object o) {
		// The first element added to an empty list becomes the special.
		if (this.laLista.size()==0) 
			this.elEspecial = o;
		boolean ret = laLista.add(o);
		if (ret)
			estaOrdenada = false;
		return ret;
	}

	/* (non-Javadoc)
	 * @see java.util.List#contains(java.lang.Object)
	 */
	public boolean contains(Object o) {
		
		return laLista.contains(o);
	}

	/* (non-Javadoc)
	 * @see java.util.List#remove(java.lang.Object)
	 */
	public boolean remove(Object o) {
		
		return laLista.remove(o);
	}

	/* (non-Javadoc)
	 * @see java.util.List#addAll(int, java.util.Collection)
	 */
	public boolean addAll(int index, Collection c) {
		boolean ret = laLista.addAll(index, c); 
		if (ret)
			estaOrdenada = false;
		return ret;
	}

	/* (non-Javadoc)
	 * @see java.util.List#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection c) {
		boolean ret = laLista.addAll(c); 
		if (ret)
			estaOrdenada = false;
		return ret;
	}

	/* (non-Javadoc)
	 * @see java.util.List#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection c) {
		
		return laLista.containsAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.List#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection c) {
		
		return laLista.removeAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.List#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection c) {
		
		return laLista.retainAll(c);
	}

	/* (non-Javadoc)
	 * @see java.util.List#iterator()
	 */
	public Iterator iterator() {
		
		return laLista.iterator();
	}

	/* (non-Javadoc)
	 * @see java.util.List#subList(int, int)
	 */
	public List subList(int fromIndex, int toIndex) {
		
		return laLista.subList(fromIndex, toIndex);
	}

	/* (non-Javadoc)
	 * @see java.util.List#listIterator()
	 */
	public ListIterator listIterator() {
		
		return laLista.listIterator();
	}

	/* (non-Javadoc)
	 * @see java.util.List#listIterator(int)
	 */
	public ListIterator listIterator(int index) {
		
		return laLista.listIterator(index);
	}

	/* (non-Javadoc)
	 * @see java.util.List#set(int, java.lang.Object)
	 */
	public Object set(int index, Object element) {
		
		Object ret = laLista.set(index, element);
		return ret;
	}

	/* (non-Javadoc)
	 * @see java.util.List#toArray(java.lang.Object[])
	 */
	public Object[] toArray(Object[] a) {
		
		// A caller's array with fewer than size() slots is replaced by a new one of its type.
		if (a.length < this.size())
			a = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), this.size());
		for (int i = 0; i < this.size(); i++)
			a[i] = this.get(i);
		return a;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		String ret="[";
		Object elObjeto;
		for (Iterator iteradorObjetos= laLista.iterator();iteradorObjetos.hasNext();){
			elObjeto=iteradorObjetos.next();
			// The special is prefixed with "!", as in [A,!B,C]. A comma is written once anything
			// follows "[".
			ret+=(ret.length()>1?",":"")+(elObjeto.equals(this.elEspecial)?"!":"")+elObjeto.toString();
		}
		ret+="]";
		return ret;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int i) {
		this.id = i;
	}

	/**
	 * Returns the backing list itself. Changes made through it skip the flag and special handling.
	 */
	public List getLista() {
		return laLista;
	}

	/**
	 * Replaces storage without updating elEspecial or estaOrdenada.
	 */
	public void setLista(List list) {
		laLista = list;
	}

	/**
	 * Devuelve una copia con unObject y otroObject intercambiados de lugar.
	 */
	public ListaRotable invertir(Object unObject, Object otroObject) {
		// Swaps every occurrence. For [A,B,C], swapping A and C gives [C,B,A]. The special keeps
		// referring to the same object, now at its new place.
		ListaRotable ret= this.getNewInstance();
		Object elObjetoActual;
		for (int i=0;i<this.size();i++){
			elObjetoActual=this.get(i);
			if (elObjetoActual.equals(unObject))
				elObjetoActual=otroObject;
			else if (elObjetoActual.equals(otroObject))
				elObjetoActual=unObject;
			ret.add(elObjetoActual);
		}
		ret.elEspecial= this.elEspecial;
		return ret;
	}

}
