/*
 * Runs one puzzle at a time: builds a picture's pieces from the data folder, lays them out in a
 * column beside it, and moves on once every piece is in place. The constructor lists the puzzle
 * folders, and start(index) clears the previous puzzle and loads that one into myGroup. update,
 * called each frame, advances the star, ad and auto-advance timers. gameWin checks completion and,
 * once per puzzle, plays the win sound and shows the highlight. nextPuzzle wraps around the list
 * and restarts through start.
 */
package com.velbebex.gameObject;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.XmlReader;
import com.velbebex.Puzzle_game;
import com.velbebex.Sounds;
import com.velbebex._G;
import com.velbebex.util.AssetsLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GamePlayground {

    public ArrayList<PuzzleParts> puzzleParts;
    public AssetsLoader asset;
    public static StarFly stars;
    public Smoke effect;
    public GameMenuFrame  win_frame;
    /**
     * Seconds spent on the current puzzle, reset by start and frozen once it is solved; gameWin
     * compares it with the limits below.
     */
    private float timeStars = 0.0f;
    private float timeOneStar = 20.0f;
    private float timeTwoStar = 40.0f;
    private float timeThreeStar = 60.0f;
    /**
     * Seconds since the last full-screen ad. start does not reset it, so it keeps counting across
     * puzzles until nextPuzzle shows an ad.
     */
    private float timeAds = 0.0f;
    private float showTimeAds =60.0f;  // тайм аут который должен пройти
    public ArrayList<String> puzzleList;
    private int currentImage = 0;
    /**
     * Set by the first gameWin that finds the puzzle solved and cleared by nextPuzzle, so the win
     * sound and highlight fire once per puzzle.
     */
    private boolean soundPlay = false;
    /**
     * Seconds a solved puzzle stays on screen before update moves on; ChangePictureTime counts
     * toward it only while gameWin is true.
     */
    private float  autoChangePictureTime = 4.0f;
    private float  ChangePictureTime  = 0.0f;
    public Group myGroup;
    private MyActor pidsvitka;
    private Texture frame_img;

    public  GamePlayground(GameMenuFrame frame){
        puzzleParts = new ArrayList<PuzzleParts>();
        myGroup        = new Group();
        if (frame != null){
            win_frame = frame;
        }
        puzzleList = new ArrayList<String>();
        pidsvitka = new MyActor(new TextureRegion(new Texture(AssetsLoader.getFileHandle("images/light.png"))));

        // Each entry name under data is taken as one puzzle folder, and start's index points into
        // this list in the order list returns the entries.
        FileHandle[] myFiles = AssetsLoader.getFileHandle("data").list();
        for (FileHandle entry: myFiles){
            puzzleList.add(entry.name());
        }

    }
    public void start(int count){

        Puzzle_game.loadFullBaner(Puzzle_game.actionResolver);
        timeStars =0;
        ChangePictureTime = 0;
        _G.SetectPart = false;
        dispose();
        currentImage = count;
        puzzleParts =  getPuzzleList(puzzleList.get(count));
        // Runs after getPuzzleList has sized the group to the new image, so its middle lands at
        // _G.screenWidth2 minus 162 and _G.screenHight2 plus 30.
        myGroup.setPosition((_G.screenWidth2 - myGroup.getWidth()/2)-162, (_G.screenHight2 - myGroup.getHeight()/2)+30);


        List<Vector2>  listPos = mixPartPuzzleLineVertical(puzzleParts.size());
        for (int i = 0; i < puzzleParts.size(); i++){
            PuzzleParts obj = puzzleParts.get(i);
            obj.setCurrentPos(listPos.get(i));
            obj.setPosition(listPos.get(i).x, listPos.get(i).y);
        }
        hideLight();
    }

    public ArrayList<PuzzleParts> getPuzzleList(String data){
        ArrayList<PuzzleParts> currentPuzzleParts = new ArrayList<PuzzleParts>();
        try {
            XmlReader xmlReader = new XmlReader();
            // sprite.xml names the full image in its imagePath attribute and has one child per
            // piece, each with name, x and y attributes.
            XmlReader.Element xmlSprite = xmlReader.parse(AssetsLoader.getFileHandle("data/"+data+"/sprite.xml"));
            String imgPath = xmlSprite.get("imagePath");

            Pixmap image = new Pixmap(AssetsLoader.getFileHandle("data/" + data + "/" + imgPath));
            frame_img = new Texture(AssetsLoader.getFileHandle("data/" + data + "/image_fon.png"));

            // Added first so it lies behind every piece. Tapping it on a solved puzzle moves on at
            // once instead of waiting for update.
            MyActor image_fon = new MyActor(new TextureRegion(frame_img));
            image_fon.addListener(new ClickListener(){
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (gameWin()){
                        nextPuzzle();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            myGroup.setSize(image.getWidth(), image.getHeight());
            myGroup.addActor(image_fon);


            for (int i = 0; i <= xmlSprite.getChildCount()-1; i++){
                XmlReader.Element part = xmlSprite.getChild(i);
                Pixmap partImage = new Pixmap(AssetsLoader.getFileHandle("data/"+data+"/"+part.get("name")));
                Vector2 pos = new Vector2(part.getInt("x"), part.getInt("y"));
                // Pieces get ids 1, 2, 3 and so on in file order; selectPart relies on id minus
                // one being the list index.
                PuzzleParts prt = new PuzzleParts(image, partImage, pos,  currentPuzzleParts.size()+1, this);

                partImage.dispose();
                currentPuzzleParts.add(prt);
                myGroup.addActor(prt);
            }
            image.dispose();

            return currentPuzzleParts;
        } catch (SerializationException e) {
            // On malformed XML, the pieces built so far are returned, so the puzzle can come up
            // with fewer pieces.
            e.printStackTrace();
            return currentPuzzleParts;
        }
    }

    /**
     * count is a piece id. For selectPart(3), every piece except index 2 and those already put is
     * dimmed to alpha 0.3.
     */
    public void selectPart(int count){
        // Если это та самая часть, ее прозрачность не меняется.
        // Проверка на расположение, если она уже расположена, то ее прозрачность тоже не меняется и не меняется у всех размещенных на своем месте
        for (int i = 0; i < puzzleParts.size(); i++){
            if ((i == count-1) || (puzzleParts.get(i).put) )continue;
            puzzleParts.get(i).setAlpha(0.3f);
        }
    }

    public void unselectPart(){
        for (int i = 0; i < puzzleParts.size(); i++){
            puzzleParts.get(i).setAlpha(1.0f);
        }
    }

    // The highlight rims the solved picture from just behind its background.
    public void showLight(){
        // For a 400 by 300 group, the highlight covers 420 by 320 starting at (-10, -10), a 10
        // pixel border on each side.
        pidsvitka.setBounds(-10, -10, myGroup.getWidth() + 20, myGroup.getHeight() + 20);
        myGroup.addActorAt(0, pidsvitka);
    }

    public void hideLight(){
        pidsvitka.remove();
    }

    public boolean gameWin(){
        int count = 0;
        for (int i = 0; i < puzzleParts.size(); i++){
            if (puzzleParts.get(i).put) count++;
        }
        // An empty piece list counts as solved, since 0 placed equals 0 pieces.
        boolean result = puzzleParts.size() == count;
        if (!soundPlay & result) {
            soundPlay= true;
            Sounds.playSound(Sounds.winSound);
            showLight();
        }
        // определение звезд
        if ( (win_frame != null)  & result){
            // Finishing in under 20 seconds gives three stars. From 20 up to 40 seconds gives two,
            // and longer one.
            if (timeStars < timeOneStar){
                GameMenuFrame.setCountStar(3);
            } else if ((timeStars >= timeOneStar) & (timeStars <= timeTwoStar)){
                // Exactly 40 seconds still lands here, because this test uses <= and the next one
                // uses >.
                GameMenuFrame.setCountStar(2);
            } else if ((timeStars > timeTwoStar)){
                GameMenuFrame.setCountStar(1);
            }
        }
        return result;
    }

    public void showWinFrame(){
        if (win_frame!= null) GameMenuFrame.show();
    }

    public void restart(){


    }

    public void nextPuzzle(){
        // показываем рекламу, если истёк тайм аут
        _G.SetectPart = false; // значит не делаем выбор детали
        // With showTimeAds at 60, an ad comes only when more than 60 seconds have passed since the
        // last one.
        if(timeAds>showTimeAds){
            timeAds =0;
            Puzzle_game.showFullBaner(Puzzle_game.actionResolver);
        }
        System.out.println("nextPuzzle");
        if (currentImage < puzzleList.size()-1){
            currentImage++;
        } else {
            currentImage = 0;
        }
        System.out.println(currentImage);
        start(currentImage);
        soundPlay = false; // звук победы для нового пазла ещё не проигран


    }

    public void stop(){


    }

    public void update(){
        // Timers advance only while update is being called. The star time stops at the win, when
        // soundPlay turns true, so the stars awarded stay while the win frame shows.
        if (!soundPlay) timeStars += Gdx.graphics.getDeltaTime();
        timeAds += Gdx.graphics.getDeltaTime();
        // gameWin runs every frame, so once the puzzle is solved it also resets the stars each
        // frame from the frozen timeStars. ChangePictureTime grows only from then on.
        if (gameWin()) ChangePictureTime += Gdx.graphics.getDeltaTime();
        if (ChangePictureTime > autoChangePictureTime) {
            ChangePictureTime = 0;
            nextPuzzle();
        }
    }

    /**
     * Clearing the group also removes the background actor added by getPuzzleList. The parts' and
     * the background's textures are released with them.
     */
    public void dispose(){
       // Each piece's drawable is expected to be a TextureRegionDrawable, whose texture is
       // disposed here.
       for(int i = 0; i < puzzleParts.size(); i++){
           puzzleParts.get(i).remove();
           ((TextureRegionDrawable) puzzleParts.get(i).getDrawable()).getRegion().getTexture().dispose();
       }
       if (frame_img != null) frame_img.dispose();
        myGroup.clear();
    }

    /**
     * Splits the pieces into two rows across the group's width. The first count/2 go above, at y
     * of about width times 0.8; the rest go below, at y -60 to -41; each row gets up to 19 pixels
     * of random jitter. For count 5 and width 600, the top row gets x 0 and 300, and the bottom
     * row x 0, 200 and 400.
     */
    public List<Vector2> mixPartPuzzleAround(int count){
        List<Vector2>  listPos = new ArrayList<Vector2>();
        Random randomGenerator = new Random();
        int mask = count / 2;
        int end = count - (count/2);
        int colum_one = (int) (myGroup.getWidth()/mask);
        int colum_two = (int) (myGroup.getWidth()/end);
        for (int i = 0 ; i < count; i++){
            if (i < mask) {
                listPos.add(new Vector2 ((listPos.size() * colum_one),(myGroup.getWidth()*0.8f)+randomGenerator.nextInt(20) ));
            }  else
            {
                listPos.add(new Vector2 (((listPos.size()-mask) * colum_two),(randomGenerator.nextInt(20))- 60));
            }
        }
        return listPos;
    }

    public List<Vector2> mixPartPuzzleLineVertical(int count){
        List<Vector2>  listPos = new ArrayList<Vector2>();
        // Each slot is the group's height times 0.8 divided by count, truncated. For height 500
        // and 4 pieces that is 100, so y runs 24, 124, 224, 324.
        int partVector = (int) ((myGroup.getHeight()*0.8f)/count);

        for (int i = 0 ; i < count; i++){

            PuzzleParts obj = puzzleParts.get(i);
            float Scale = partVector / obj.getHeight();
            obj.Scale(Scale);
           listPos.add(new Vector2 (200+ obj.getParent().getWidth() - (obj.getWidth()*Scale)/2, (listPos.size() * partVector)+24));

        }
        return listPos;
    }
    public List<Vector2> mixPartPuzzleLineHorizontal(int count){
        List<Vector2>  listPos = new ArrayList<Vector2>();
        // Same idea in a row: each piece's width is scaled to the group's width divided by count,
        // and the pieces sit left to right at y -60.
        int partVector = (int) (myGroup.getWidth()/count);

        for (int i = 0 ; i < count; i++){
           PuzzleParts obj = puzzleParts.get(i);
           float Scale = partVector / obj.getWidth();
           obj.Scale( Scale);
            System.out.println(Scale);
            listPos.add(new Vector2 ((listPos.size() * partVector),-60));
        }
        return listPos;
    }


    public Group getGameObjects(){
        return myGroup;
    }
}
