/*
 * Asks for a store name of up to 10 characters. Confirm keeps the trimmed text, and any other
 * command sets a default name. Either way the game screen applies the name and is shown again.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Screen to ask the user what the store name is
 */
@SuppressWarnings("deprecation")
public final class StoreNameForm extends Form implements CommandListener {
	private Game game = null;
	private TextField nameField;
    private Command confirmCommand = new Command("Confirm", Command.OK, 1);
    private Command cancelCommand = new Command("Cancel", Command.CANCEL, 0);
    public String storeName;
    
    /**
     * 
     * @param game Game that is currently running
     */
	public StoreNameForm(Game game) {
		super("Enter your store name");
        this.game = game;
        setCommandListener(this);
        
        // storeName is still null here, so the field starts empty.
        nameField = new TextField("Store name:", storeName, 10, TextField.ANY);
        append(nameField);
        
        addCommand(confirmCommand);
        addCommand(cancelCommand);
	}

	public final void commandAction(Command c, Displayable s) {
        if(c == confirmCommand) {
        	// confirm name
        	storeName = nameField.getString().trim();
        } else {
        	// dont enter name; use default
        	storeName = "iGame Sushi";
        }
        // Runs after both branches have set storeName, so applyStoreName sees the new value;
        // Game.display must already have been set by startApp.
        game.gameScreen.applyStoreName();
        Game.display.setCurrent(game.gameScreen);
    }
}
